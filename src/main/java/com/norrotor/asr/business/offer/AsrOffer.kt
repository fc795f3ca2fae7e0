/*
 * Holds one offer as Gson deserializes it, with fields bound to JSON keys through SerializedName,
 * and derives display values from those fields. Image paths are prefixed with the site host. Start
 * and end dates are reformatted through DateConversionUtil using a pattern chosen by the user's
 * language. Participating property codes are joined into one string. Being Serializable lets the
 * offer be passed between components.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.Configurations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import java.io.Serializable

class AsrOffer : Serializable {
    var userType: Configurations.LoginType = Configurations.LoginType.RegisteredUser

    @SerializedName("isRWDEnabled")
    var isRWDEnabled = false

    @SerializedName("event_start_date")
    var eventStartDate: String = ""

    @SerializedName("event_end_date")
    var eventEndDate: String = ""

    @SerializedName("archive_date")
    var archiveDate: String = ""

    @SerializedName("h1_title")
    var subTitle: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("promotion_code")
    var promotionCode: String = ""

    @SerializedName("body_text")
    var offerDescription: String = ""

    @SerializedName("terms_conditions")
    var termsConditions: String = ""

    @SerializedName("participating_properties")
    var participatingProperties: List<ParticipatingProperty> = emptyList()

    @SerializedName("displayToChannel")
    var displayToChannel: List<String> = emptyList()

    @SerializedName("asr_app_whole_screen_image")
    var wholeScreenImage: String = ""

    @SerializedName("banner_image_desktop")
    var bannerImageDesktop: String = ""

    @SerializedName("member_body_content")
    var memberBodyContent: String = ""

    @SerializedName("forceAppDownload")
    var forceAppDownload: String = ""
    //============== Getters ======================//
    val properties: String
        get() {
            // Codes are joined with semicolons and no trailing separator: properties A1 and B2
            // give "A1;B2", and an empty list gives an empty string.
            var propertyCodes = ""
            for (item in this.participatingProperties) {
                propertyCodes = if (propertyCodes.isEmpty()) {
                    item.propertyCode
                } else {
                    "$propertyCodes;" + item.propertyCode
                }
            }
            return propertyCodes
        }

    fun AsrAppWholeScreenImage(): String {
        // The stored path is appended to the host as is, with no separator added, so an empty path
        // yields just the host.
        return "https://www.discoverasr.com" + wholeScreenImage
    }

    fun OfferStartDate(): String {
        // Falls back to yyyy-MM-dd when reservationAdapterDates has no entry for the current
        // language.
        val dateFormat = AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage] ?: "yyyy-MM-dd"
        return DateConversionUtil.convertDate(eventStartDate, dateFormat)
    }

    fun OfferEndDate(): String {
        val dateFormat = AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage] ?: "yyyy-MM-dd"
        return DateConversionUtil.convertDate(eventEndDate, dateFormat)
    }

    fun OfferLastDate(): String {
        // Unlike the start and end dates, this passes a fixed pattern plus
        // accountActivityDateConversionFormat instead of a pattern chosen by language.
        return DateConversionUtil.convertDate(archiveDate, "yyyy-MM-dd hh:mm a", AsrConfig.accountActivityDateConversionFormat)
    }

    fun bannerImage(): String {
        return "https://www.discoverasr.com" + bannerImageDesktop
    }
}
