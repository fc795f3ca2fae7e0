/*
 * Holds per-property configuration parsed with Gson, most of whose feature switches are strings
 * read as booleans through getBooleanValue, plus helpers that pick a localized address or property
 * name. getServices resolves the guest's member type from a reservation, rewrites the edit-guest,
 * emergency and checkout flags on this object, and turns the flags into PropertyServices tiles:
 * either a fixed full list or an enabled-only list with checkout first or last. canCheckoutByDate
 * compares the current time at the property's UTC offset against the checkout date combined with
 * the configured checkout time. Because getServices writes back into the fields, later calls see
 * the rewritten flag values.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.Configurations
import com.norrotor.asr.Configurations.MemberType
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.Utility
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Primary if any guest is flagged primary; an empty list or one with only null or false flags
 * gives Secondary.
 */
internal fun getMemberType(guests: List<Guests>): Configurations.MemberType {
    return if (guests.any { it.isPrimary == true }) Configurations.MemberType.Primary else Configurations.MemberType.Secondary
}

/**
 * Case-insensitive match on "true": "TRUE" gives true, while null, "" and "1" give false.
 */
fun getBooleanValue(string: String?): Boolean {
    return string?.lowercase() == "true"
}

/**
 * The extension and the property getter below would both compile to a static
 * getBooleanValue(String) that clashes with the function above, so each gets its own JVM name.
 */
@JvmName("getBooleanValueExt")
fun String?.getBooleanValue(): Boolean = getBooleanValue(this)

val String?.booleanValue: Boolean
    @JvmName("booleanValueOf") get() = getBooleanValue(this)

/**
 * Feature switches are Strings rather than Booleans and are always read through getBooleanValue,
 * so any value other than a case-insensitive "true" means off. Serializable lets the object travel
 * in a Bundle.
 */
data class PropertyDetails(
    @SerializedName("propertyName") var propertyName: String? = "",
    @SerializedName("propertyName_zh") var propertyNameZh: String? = null,
    @SerializedName("propertyName_ja") var propertyNameJa: String? = null,
    @SerializedName("propertyName_ko") var propertyNameKo: String? = null,
    @SerializedName("propertyName_fr") var propertyNameFr: String? = null,
    @SerializedName("propertyName_ar") var propertyNameAr: String? = null,
    @SerializedName("synxisCode") var synxisCode: String = "",
    @SerializedName("city") var city: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("address_zh") var addressZh: String? = null,
    @SerializedName("address_ja") var addressJa: String? = null,
    @SerializedName("localAddress") var localAddress: String? = null,
    @SerializedName("checkInTime") var checkInTime: String? = null,
    @SerializedName("checkOutTime") var checkOutTime: String? = null,
    @SerializedName("localPhoneNumber") var localPhoneNumber: String? = null,
    @SerializedName("cardSupported") var cardSupported: ArrayList<CardSupported> = arrayListOf(),
    @SerializedName("PMSName") var pmsName: String? = null,
    @SerializedName("PMSCode") var pmsCode: String? = null,
    @SerializedName("PMSID") var pmsID: String? = null,
    @SerializedName("emergencyHelp") var emergencyHelp: String = "",
    @SerializedName("isMobileKeyEnabled") var isMobileKeyEnabled: String = "",
    @SerializedName("isCheckinEnabled") var isCheckinEnabled: String = "",
    @SerializedName("isEditGuestEnabled") var isEditGuestEnabled: String = "",
    @SerializedName("isSpecialRequestEnabled") var isSpecialRequestEnabled: String = "",
    @SerializedName("isServiceRequestEnabled") var isServiceRequestEnabled: String = "",
    @SerializedName("isReportDefectsEnabled") var isReportDefectsEnabled: String = "",
    @SerializedName("isSocailWallEnabled") var isSocailWallEnabled: String = "",
    @SerializedName("isEventsEnabled") var isEventsEnabled: String = "",
    @SerializedName("isChatEnabled") var isChatEnabled: String = "",
    @SerializedName("isEmergencyEnabled") var isEmergencyEnabled: String = "",
    @SerializedName("isinHouseFeedbackEnabled") var isinHouseFeedbackEnabled: String = "",
    @SerializedName("isCheckOutEnabled") var isCheckOutEnable: String = "",
    @SerializedName("isRedDotPaymentEnabled") var isRedDotPaymentEnabled: String = "",
    @SerializedName("goGreeenEnabled") var goGreeenEnabled: String = "",
    @SerializedName("isASREnabled") var isASREnabled: String = "",
    @SerializedName("checkoutEnabledTime") var checkoutEnabledTime: String = "",
    @SerializedName("housekeepingSystem") var housekeepingSystem: String? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("ExcessCollectionSundryID") var excessCollectionSundryID: String? = null,
    @SerializedName("ShortageCollectionSundryID") var shortageCollectionSundryID: String? = null,
    @SerializedName("isSightingRequired") var isSightingRequired: String = "",
    @SerializedName("brandName") var brandName: String? = null,
    @SerializedName("regionName") var regionName: String? = null,
    @SerializedName("isQRCodeEnabled") var isQRCodeEnabled: String = "",
    @SerializedName("isHealthDeclarationEnabled") var isHealthDeclarationEnabled: String = "",
    @SerializedName("cityName") var cityName: String = "",
    @SerializedName("tripStatus") var tripStatus: Boolean = false,
    @SerializedName("apartmentDetails") var apartmentDetails: ArrayList<ApartmentDetails> = arrayListOf(),
    @SerializedName("globalprearrivalCheckinTime") var globalprearrivalCheckinTime: String? = null
) : Serializable {

    // Only Chinese and Japanese have localized addresses; each falls back to the default address
    // when the localized one is null or empty, and every other language gets the default.
    fun getAddressWithLanguage(): String? {
        return when (Utility.getUserPreferenceLanguage().lowercase()) {
            "zh" -> {
                if (addressZh.isNullOrEmpty()) address else addressZh
            }
            "ja" -> {
                if (addressJa.isNullOrEmpty()) address else addressJa
            }
            else -> {
                address
            }
        }
    }

    // A non-null localized name is returned as is, even if empty. Otherwise the default
    // propertyName is used, and defaultPropertyName only when that is null or empty. Languages
    // other than zh, fr, ko and ja skip straight to that fallback.
    fun getPropertyNameWithLanguage(defaultPropertyName: String?): String? {
        var localizedName: String? = null
        when (Utility.getUserPreferenceLanguage().lowercase()) {
            "zh" -> {
                localizedName = propertyNameZh
            }
            "fr" -> {
                localizedName = propertyNameFr
            }
            "ko" -> {
                localizedName = propertyNameKo
            }
            "ja" -> {
                localizedName = propertyNameJa
            }
        }
        if (localizedName != null) {
            return localizedName
        } else {
            return if (propertyName.isNullOrEmpty()) {
                defaultPropertyName
            } else {
                propertyName
            }
        }
    }

    // A blank memberType falls back to the guest list. A non-blank one must exactly match a
    // MemberType constant name, otherwise valueOf throws IllegalArgumentException.
    fun getMemberType(reservationsList: Reservations): MemberType {
        if (reservationsList.memberType.isEmpty()) {
            return getMemberType(reservationsList.guests)
        } else {
            val memberType = MemberType.valueOf(reservationsList.memberType)
            return memberType
        }
    }

    fun getServices(
        reservation: Reservations, isfetchAllService: Boolean
    ): List<PropertyServices> {
        // Resolved the same way as getMemberType above, but an unrecognized name falls back to All
        // instead of throwing.
        var memberType: MemberType

        try {
            memberType = if (reservation.memberType.isEmpty()) {
                getMemberType(reservation.guests)
            } else {
                MemberType.valueOf(reservation.memberType)
            }
        } catch (e: Exception) {
            memberType = MemberType.All
        }

        // only primary guests may edit guest details
        when (memberType) {
            MemberType.All, MemberType.Primary -> {
                // Editing needs all three: pmsName exactly "RMS", sighting not required, and the
                // reservation synced. For example, RMS with isSightingRequired "true" gives
                // "false".
                isEditGuestEnabled =
                    (pmsName == "RMS" && !getBooleanValue(isSightingRequired) && reservation.reservationSync).toString()
            }
            MemberType.Booker, MemberType.Secondary -> {
                isEditGuestEnabled = false.toString()
            }
        }

        // Without emergency help text the emergency tile is turned off, whatever the server flag
        // says.
        if (emergencyHelp.isEmpty()) {
            isEmergencyEnabled = false.toString()
        }

        //checkoutenabled time
        if (getBooleanValue(isCheckOutEnable)) {
            // With no timezone the server flag stays as is. Otherwise it is overwritten with the
            // time comparison, so a "false" result also turns off the date check on every later
            // call on this object.
            if (!timezone.isNullOrEmpty()) {
                isCheckOutEnable = canCheckoutByDate(
                    reservation.checkoutDate, timezone!!, checkoutEnabledTime
                ).toString()
            }
        }

        val services1 = PropertyServices(
            serviceName = "IsMobileKeyEnabled",
            displayName = R.string.Checkout_mobile_key,
            isEnabled = getBooleanValue(isMobileKeyEnabled),
            imgResource = R.drawable.icon_room_card
        )

        val services2 = PropertyServices(
            serviceName = "IsExploreActivitiesEnabled",
            displayName = R.string.explore_activity,
            isEnabled = tripStatus,
            imgResource = R.drawable.travel_luggage_services
        )

        // The sighting tile reuses the mobile-key label and icon; it appears only in the full
        // list.
        val services3 = PropertyServices(
            serviceName = "IsSightingRequired",
            displayName = R.string.Checkout_mobile_key,
            isEnabled = getBooleanValue(isSightingRequired),
            imgResource = R.drawable.icon_room_card
        )
        val services4 = PropertyServices(
            serviceName = "GoGreeenEnabled",
            displayName = R.string.Current_reservation_with_mobile_key_go_green,
            isEnabled = getBooleanValue(goGreeenEnabled),
            imgResource = 0
        )
        // No label or icon resource (0). Like services3 and services4, it is absent from the
        // filtered list.
        val services5 = PropertyServices(
            serviceName = "IsRedDotPaymentEnabled",
            displayName = 0,
            isEnabled = getBooleanValue(isRedDotPaymentEnabled),
            imgResource = 0
        )
        val services6 = PropertyServices(
            serviceName = "IsCheckOutEnabled",
            displayName = R.string.Checkout_check_out,
            isEnabled = getBooleanValue(isCheckOutEnable),
            imgResource = R.drawable.amenity_icon_check_out
        )
        val services7 = PropertyServices(
            serviceName = "IsinHouseFeedbackEnabled",
            displayName = R.string.Checkout_feedback,
            isEnabled = getBooleanValue(isinHouseFeedbackEnabled),
            imgResource = R.drawable.amenity_icon_feedback
        )
        val services8 = PropertyServices(
            serviceName = "IsEmergencyEnabled",
            displayName = R.string.Current_reservation_with_mobile_key_emergency_help,
            isEnabled = getBooleanValue(isEmergencyEnabled),
            imgResource = R.drawable.amenity_icon_emergency_call
        )
        val services9 = PropertyServices(
            serviceName = "IsEventsEnabled",
            displayName = R.string.Events_title,
            isEnabled = getBooleanValue(isEventsEnabled),
            imgResource = R.drawable.amenity_icon_events
        )
        val services10 = PropertyServices(
            serviceName = "IsSocailWallEnabled",
            displayName = R.string.Notification_all_social_wall,
            isEnabled = getBooleanValue(isSocailWallEnabled),
            imgResource = R.drawable.amenity_icon_socail_wall
        )
        val services11 = PropertyServices(
            serviceName = "IsReportDefectsEnabled",
            displayName = R.string.Report_defect_status_report_defect,
            isEnabled = getBooleanValue(isReportDefectsEnabled),
            imgResource = R.drawable.amenity_icon_report_defect
        )
        val services12 = PropertyServices(
            serviceName = "IsServiceRequestEnabled",
            displayName = R.string.Request_service_title,
            isEnabled = getBooleanValue(isServiceRequestEnabled),
            imgResource = R.drawable.amenity_icon_housekeeping
        )
        val services13 = PropertyServices(
            serviceName = "IsSpecialRequestEnabled",
            displayName = R.string.Request_service_title,
            isEnabled = getBooleanValue(isSpecialRequestEnabled),
            imgResource = R.drawable.amenity_icon_special_request
        )
        val services14 = PropertyServices(
            serviceName = "IsEditGuestEnabled",
            displayName = R.string.Upcoming_reservation_details_edit_guest_details,
            isEnabled = getBooleanValue(isEditGuestEnabled),
            imgResource = R.drawable.amenity_icon_add_guest
        )
        val services15 = PropertyServices(
            serviceName = "IsCheckinEnabled",
            displayName = R.string.Upcoming_reservation__check_in_day_check_in,
            isEnabled = getBooleanValue(isCheckinEnabled),
            imgResource = R.drawable.amenity_icon_check_in
        )
        // Always enabled, but it appears only in the full list.
        val services16 = PropertyServices(
            serviceName = "IsModifyBookingEnabled",
            displayName = R.string.NB_Manage_Reservtaion_manage_booking_button_text,
            isEnabled = true,
            imgResource = R.drawable.amenity_icon_modify_booking
        )

        // Enabled by the check-in switch, so view-bill follows check-in.
        val services17 = PropertyServices(
            serviceName = "IsViewBillEnabled",
            displayName = R.string.Current_reservation_with_mobile_key_view_bill,
            isEnabled = getBooleanValue(isCheckinEnabled),
            imgResource = R.drawable.amenity_icon_invoice
        )

        val services18 = PropertyServices(
            serviceName = "IsHealthDeclarationEnabled",
            displayName = R.string.Checkout_HealthForm,
            isEnabled = getBooleanValue(isHealthDeclarationEnabled),
            imgResource = R.drawable.amenity_icon_health_declaration
        )

        val servicesPreRequest = PropertyServices(
            serviceName = "IsPriArrivalRequestEnabled",
            displayName = R.string.Edit_special_request_special_request,
            isEnabled = getBooleanValue(isSpecialRequestEnabled),
            imgResource = R.drawable.amenity_icon_special_request
        )

        val servicesMLG = PropertyServices(
            serviceName = "IsChatEnabled",
            displayName = R.string.Mlg_title,
            isEnabled = getBooleanValue(isChatEnabled),
            imgResource = R.drawable.amenity_icon_message_lyf_guard
        )
        val serviceList = mutableListOf<PropertyServices>()
        if (isfetchAllService) {
            // The full list ignores isEnabled and has 19 entries: everything except the
            // explore-activities tile (services2), in a fixed order.
            return listOf(
                services1,
                services3,
                services4,
                services5,
                services6,
                services7,
                services8,
                services9,
                services10,
                services11,
                services12,
                services13,
                services14,
                services15,
                services16,
                services17,
                services18,
                servicesPreRequest,
                servicesMLG
            )
        } else {
            // The checkout tile is added without the isEnabled filter, so it is always present:
            // first when checkout is allowed, last otherwise. The 12 candidates that follow keep
            // only the enabled ones, in the listed order.
            if (getBooleanValue(isCheckOutEnable)) {
                serviceList.add(services6)
                serviceList.addAll(
                    listOf<PropertyServices>(
                        services1, services12, services2, services11, servicesMLG,
                        services9, services10, services8, services14, services7, services17, services18
                    ).filter { x -> x.isEnabled == true }
                )
            } else {
                serviceList.addAll(
                    listOf(
                        services1, services12, services2, services11, servicesMLG,
                        services9, services10, services8, services14, services7, services17, services18
                    ).filter { x -> x.isEnabled == true }
                )
                serviceList.add(services6)
            }
            return serviceList
        }
    }

    companion object {
        /**
         * Used both to parse the API checkout date and to format and reparse the current time, so
         * both sides of the comparison share one pattern.
         */
        const val DATEFORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }

    // Returns true only when the current time at the property's offset is strictly after the
    // checkout day at checkoutEnabledTime; any parse failure in the comparison gives false.
    private fun canCheckoutByDate(
        checkoutDate: String?, timezone: String, checkoutEnabledTime: String
    ): Boolean {
        val apiFormatter = SimpleDateFormat(DATEFORMAT, Locale.ENGLISH)
        val displayFormatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

        var checkoutDateOnly: String = ""
        if (checkoutDate != null) {
            // Reduces the API timestamp to its day in "dd MMM yyyy" form, dropping the time of
            // day. A null checkout date leaves it empty, so the later parse fails and the result
            // is false.
            checkoutDateOnly =
                apiFormatter.parse(checkoutDate)?.let { displayFormatter.format(it) } ?: ""
        }

        // Spaces are stripped so "11:00 AM" becomes "11:00AM", matching the "h:mma" part of the
        // pattern below; the AM/PM marker must be in English.
        var checkoutConfigDate = checkoutDateOnly + " " + checkoutEnabledTime.replace(
            " ",
            ""
        )
        //get time zone
        val tz = timezone.split(":");
        // The hour part keeps its sign: "+08:00" gives 8 and "-05:30" gives -5.
        val hour: Long = tz[0].toLong();
        // if +09:00, time is 9. if -9:00, time is -9.
        val minute: Long = if (tz[0].trim().startsWith("-")) -tz[1].toLong() else tz[1].toLong();

        //time zone difference
        val now = OffsetDateTime.now(ZoneOffset.UTC)
            .plusHours(hour)
            .plusMinutes(minute)
            .format(DateTimeFormatter.ofPattern(DATEFORMAT, Locale.ENGLISH))

        var isCheckout: Boolean = false
        try {
            // Built as day plus time, for example the checkout day followed by "11:00AM"; an empty
            // or malformed string throws here and is caught below.
            val checkoutdatetime = LocalDateTime.parse(
                checkoutConfigDate,
                DateTimeFormatter.ofPattern("dd MMM yyyy h:mma", Locale.ENGLISH))

            val currentTimeNow = LocalDateTime.parse(
                now,
                DateTimeFormatter.ofPattern(DATEFORMAT, Locale.ENGLISH)
            )
            // At exactly the checkout time the result is still false; only a later time passes.
            isCheckout = currentTimeNow.isAfter(checkoutdatetime)
        } catch (e: Exception) {

        }
        return isCheckout
    }
}
