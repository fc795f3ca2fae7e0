/*
 * Declares a single callback with no arguments or result, so each implementing class decides what
 * the status update does.
 */
package com.norrotor.asr.views.fragments.reportdefefect

interface IUpdateReportDefect {
    fun updateReportDefectStatus()
}
