/*
 * Models one account-activity entry read from JSON by Gson and derives display values from its raw
 * fields: a tier colour, a signed points label, a localized date, description items parsed from
 * embedded JSON, and flags that decide tappability and which sections show. Each derived getter
 * recomputes from the current field values on every read. The exception is outputFormat, which is
 * chosen once when the instance is created, from the user's language at that moment.
 */
package com.norrotor.asr.business.accountactivity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import java.io.Serializable
import java.util.Locale

class PointsHistory : Serializable {

    @SerializedName("activityType")
    var activityType: String? = null

    @SerializedName("points")
    var points: Double? = null

    @SerializedName("bonusPoints")
    var bonusPoints: Double? = null

    @SerializedName("pmsId")
    var pmsId: String? = null

    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null

    @SerializedName("pmsResId")
    var pmsResId: String? = null

    @SerializedName("propertyName")
    var propertyName: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("tier")
    var tier: String? = null

    @SerializedName("activityDescription")
    var activityDescription: String? = null

    @SerializedName("pointsType")
    var pointsType: String? = null

    @SerializedName("multiplier")
    var multiplier: Double? = null

    @SerializedName("sequence")
    var sequence: Int? = null

    @SerializedName("voucherCharges")
    var voucherCharges: Double? = null

    // Date format for the user's language, falling back to the default account activity format
    val outputFormat: String =
        (AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage]
            ?: AsrConfig.accountActivityDateConversionFormat)

    /**
     * Tier matching ignores case. A null or unrecognised tier falls back to COLORCODE, which is
     * the same colour as classic.
     */
    val gradeColor: String
        get() {
            return when {
                tier == null -> COLORCODE
                tier?.lowercase(Locale.ROOT) == "classic" -> "#003E6A"
                tier?.lowercase(Locale.ROOT) == "silver" -> "#777777"
                tier?.lowercase(Locale.ROOT) == "gold" -> "#B08D53"
                tier?.lowercase(Locale.ROOT) == "platinum" -> "#000005"
                else -> COLORCODE
            }
        }

    /**
     * Returns an empty label for voucher-gifting entries and for null, zero or negative points.
     * Otherwise the value is grouped with no decimals, using the default locale. For example,
     * 1234.0 with activityType Earned formats to "1,234     ", is trimmed to "1,234" and becomes
     * "+1,234 pts". Redeemed gets a "-" prefix, and any other type gets no sign.
     */
    val getPoints: String
        get() {
            return try {
                return if (pointsType?.lowercase(Locale.ROOT) ==
                    AccountActivityVoucherType.VoucherGifting.toString().lowercase(Locale.ROOT)
                ) {
                    ""
                } else if (points != null && points!! > 0) {
                    val signedPointsString =
                        if (activityType.equals(AccountActivitySortCategory.Earned.toString())) {
                            "+" + String.format(
                                "%,-10.0f",
                                this.points
                            ).trim()
                        } else if (activityType.equals(AccountActivitySortCategory.Redeemed.toString())) {
                            "-" + String.format(
                                "%,-10.0f",
                                this.points
                            ).trim()
                        } else {
                            "" + String.format(
                                "%,-10.0f",
                                this.points
                            ).trim()
                        }

                    if (signedPointsString.isNotEmpty()) "$signedPointsString pts" else signedPointsString
                } else {
                    ""
                }

            } catch (ex: Exception) {
                // On failure the raw points value is returned through toString, so a null value
                // comes back as "null".
                ASRLoger.writeError(ex.message + " " + " AccountActivity: Points History")
                points.toString()
            }
        }

    /**
     * Compares ignoring case, unlike isEarnedOrRedeemed below, which needs the exact category
     * text.
     */
    val isUpgradeOrDowngrade: Boolean
        get() = activityType?.lowercase(Locale.ROOT) == "upgrade" ||
                activityType?.lowercase(Locale.ROOT) == "downgrade"


    val isEarnedOrRedeemed: Boolean
        get() = activityType == AccountActivitySortCategory.Earned.toString() ||
                activityType == AccountActivitySortCategory.Redeemed.toString()

    /**
     * Voucher gifting and purchase entries are always tappable. Other entries are tappable only
     * when they are booking or cancelled rows that have a confirmation number and a pmsId of RMS
     * or RMS_CN, matched in any case.
     */
    val isTappable: Boolean
        get() = pointsType?.lowercase(Locale.ROOT) == AccountActivityVoucherType.VoucherGifting.toString()
            .lowercase(Locale.ROOT) ||
                pointsType?.lowercase(Locale.ROOT) == AccountActivityVoucherType.VoucherPurchase.toString()
                .lowercase(Locale.ROOT) ||
                (!confirmationNumber.isNullOrEmpty() &&
                        (pointsType == "booking" || pointsType == "cancelled") &&
                        (pmsId?.uppercase(Locale.ROOT) == "RMS"
                                || pmsId?.uppercase(Locale.ROOT) == "RMS_CN"))

    /**
     * The source date is expected to carry milliseconds and a zone offset. A null date is passed
     * on as an empty string.
     */
    val getFormattedDate: String
        get() = DateConversionUtil.convertDate(date ?: "", "yyyy-MM-dd HH:mm:ss.SSSXXX", outputFormat)

    val isTypeVoucher: Boolean
        get() = pointsType?.lowercase(Locale.ROOT) ==
                AccountActivityVoucherType.VoucherGifting.toString()
            .lowercase(Locale.ROOT)
                ||
                pointsType?.lowercase(Locale.ROOT) == AccountActivityVoucherType.VoucherPurchase.toString()
                .lowercase(Locale.ROOT)

    /**
     * description holds a JSON array of Description objects as text, and it is parsed again on
     * every read.
     */
    val displayDescriptionList: List<Description>
        get() {
            val type = object : TypeToken<List<Description?>?>() {}.type
            return Gson().fromJson(description, type)

        }

    /**
     * The section is hidden only for voucher gifting. Here the lowercasing uses the default locale
     * instead of Locale.ROOT.
     */
    val isPointsAndChargesSectionVisible: Boolean
        get() = pointsType?.lowercase(Locale.getDefault()) !=
                AccountActivityVoucherType.VoucherGifting.toString()
            .lowercase(
                Locale.getDefault()
            )

    /**
     * Parses amount as a number and formats it with grouping and two decimals, prefixed by "SGD"
     * with no space. For example, "1234.5" gives "SGD1,234.50". Empty or non-numeric input gives
     * "".
     */
    fun getTotalVoucherChargeString(amount: String): String {
        try {
            if (amount.isEmpty()) {
                return ""
            }
            return "SGD" + String.format(
                "%,-10.2f",
                amount.toDouble()
            ).trim()
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * A null bonusPoints counts as zero, while a null points value yields "null". For example,
     * 100.0 plus 25.0 gives "125.0".
     */
    val totalPoints: String
        get() {
            var totalPoints: Double? = null
            if (points != null) {
                totalPoints = points!! + (bonusPoints ?: 0.0)
            }
            return totalPoints.toString()
        }

    companion object {
        /**
         * Fallback tier colour used by gradeColor.
         */
        const val COLORCODE = "#003E6A"
    }
}
