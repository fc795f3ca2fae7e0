/*
 * Declares a single callback with no arguments or result, so each implementing class decides what
 * the move does.
 */
package com.norrotor.asr.views.fragments.reportdefefect

interface IUpdateReportDefectRoot {
    fun moveToStatusList()
}
