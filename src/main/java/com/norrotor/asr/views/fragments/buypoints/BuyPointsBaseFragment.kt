package com.norrotor.asr.views.fragments.buypoints

/**
 * File-private, so the same name in other files of this package doesn't clash.
 */
private const val ARG_PARAM1 = "param1"
