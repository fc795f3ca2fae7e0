package com.norrotor.asr.views.fragments.buypoints

/**
 * File-private keys, not reachable outside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
