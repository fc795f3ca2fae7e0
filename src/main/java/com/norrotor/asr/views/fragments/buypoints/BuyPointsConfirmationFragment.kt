package com.norrotor.asr.views.fragments.buypoints

/**
 * File-private, so the same names elsewhere in this package don't clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
