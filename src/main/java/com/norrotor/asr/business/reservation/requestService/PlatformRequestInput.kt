/*
 * Holds the display fields for a platform service request. Every property is mutable and has a
 * default, so an instance can be created empty and filled in later.
 */
package com.norrotor.asr.business.reservation.requestService

import com.norrotor.asr.business.reportdefect.RequestSubCategory
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil

/**
 * Each instance gets its own fresh subCategories list, so adding to one input never affects
 * another.
 */
data class PlatformRequestInput(

        var canShowChargesSummary:Boolean=false,
        var categoryId: String? = null,
        var requestName: String? = null,
        var requestedDate: String? = null,
        var requestedEtaDate: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var notes: String? = null,
        var totalAmountDue: String? = null,
        var preferredCurrency: String? = null,
        var totalAmountDueDisplay: String? = null,
        var subCategories: ArrayList<RequestSubCategory> = ArrayList<RequestSubCategory>()
) {
    /**
     * Recomputed on every read and left out of equals and copy because it is not a constructor
     * property. It returns "" for a null or empty ETA; otherwise DateConversionUtil reformats the
     * ETA using AsrConfig's account-activity format.
     */
    val requestedEtaDisplayDate: String?
        get() = when {
            requestedEtaDate.isNullOrEmpty() -> ""
            else -> DateConversionUtil.convertDate(requestedEtaDate.toString(), AsrConfig.accountActivityDateConversionFormat)
        }
}
