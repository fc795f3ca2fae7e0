/*
 * Declares two argument key constants, private to this file only.
 */
package com.norrotor.asr.views.fragments.offer

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
