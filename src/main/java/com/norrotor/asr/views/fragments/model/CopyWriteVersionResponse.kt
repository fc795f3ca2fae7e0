/*
 * Holds the parsed copy-write configuration response: three top-level identifier strings plus one
 * nested object per feature section. Gson reads each field from the JSON key given in its
 * SerializedName annotation.
 */
package com.norrotor.asr.views.fragments.model

import com.google.gson.annotations.SerializedName

/**
 * Section keys contain spaces and an ampersand, so each is bound by annotation. With no use-site
 * target, the annotation lands on the backing field, the same result as the explicit field: form
 * used for the identifiers.
 */
data class CopyWriteVersionResponse(


    @field:SerializedName("messageId")
    val messageId: String? = "",

    @field:SerializedName("memberId")
    val memberId: String? = "",

    @field:SerializedName("copyWriteVersion")
    val copyWriteVersion: String? = "",

    @SerializedName("App Feedback & Rating")
    val appFeedbackRating: AppFeedbackRating?,

    @SerializedName("Bypass Email Activation")
    val bypassEmailActivation: BypassEmailActivation?,

    @SerializedName("Link to Point Conversion")
    val linkToPointConversion: LinkToPointConversion?,

    @SerializedName("Offer Configurability")
    val offerConfigurability: OfferConfigurability?,

    @SerializedName("Blue Army Lottery")
    val blueArmyLottery: BlueArmyLottery? = BlueArmyLottery(),


    @SerializedName("Guest Journey")
    val guestJourney: GuestJourney?,

    @SerializedName("Booking Journey")
    val bookingJourney: BookingJourney?
) {

    /**
     * Nested type for the lottery section, whose four text values come from underscore-named keys.
     */
    data class BlueArmyLottery(
        @field:SerializedName("Blue_Army_earned_chances")
        val blueArmyEarnedChances: String? = "",
        @field:SerializedName("Blue_Army_book_win")
        val blueArmyBookWin: String? = "",
        @field:SerializedName("Blue_Army_book_vs")
        val blueArmyBookVs: String? = "",
        @field:SerializedName("Blue_Army_participation")
        val blueArmyParticipation: String? = ""
    )
}
