/*
 * Builds localized portal URLs, storage key strings, tier display values and a wrapped terms page,
 * all from one stateless Kotlin object. URL getters lowercase a language code and splice it
 * between the portal base and a fixed path. Tier getters read only the first entry of a
 * dashboard's memberPointsandTier list and fall back to an empty string when that list is empty.
 * Nothing is cached, so every call re-reads the current date, config or resources.
 */
package com.norrotor.asr.helpers

import android.app.Activity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.SalutationModel
import com.norrotor.asr.business.dashboard.MemberDashboard
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import java.time.LocalDate
import java.util.Locale

object LocalStorageHelper {

    private var _localStorage: LocalStorageHelper? = null
    /**
     * The getter stores and returns the object itself, so instance and LocalStorageHelper are the
     * same reference.
     */
    val instance: LocalStorageHelper
        get() {
            if (_localStorage == null) {
                _localStorage = this
            }
            return _localStorage!!
        }

    var userInfo = "userInfo"
    private const val BENEFITSURL = "/member/benefits.html"
    private const val FAQURL = "/member/support.html"
    private const val BUYPOINT = "/member/buy-points.html"
    /**
     * Same path as CONTACTUSURL, so getGenralFeedback and getContactUsUrl produce identical URLs.
     */
    private const val GENERALFEEDBACKURL = "/contact-us.html"
    private const val CONTACTUSURL = "/contact-us.html"

    private const val notificationKey = "NotificationKey"
    /**
     * Joins with an underscore, so memberId "42" yields "NotificationKey_42".
     */
    fun getNotificationKey(memberId: String): String {
        return notificationKey+ "_" +memberId
    }

    /**
     * Null falls back to "EN", but every public caller takes a non-null code and lowercases again,
     * so the URL segment always ends up lowercase, e.g. "FR" becomes "fr".
     */
    private fun getSupportedLanguage(langCode: String?): String {
        return langCode?.lowercase(Locale.getDefault()) ?: "EN"
    }

    fun getGenralFeedback(langCode: String): String {
        return "https://www.rewards-portal.example/" + getSupportedLanguage(langCode).lowercase(Locale.getDefault()) + GENERALFEEDBACKURL
    }

    fun getContactUsUrl(langCode: String): String {
        return "https://www.rewards-portal.example/" + getSupportedLanguage(langCode).lowercase(Locale.getDefault()) + CONTACTUSURL
    }

    /**
     * With code "FR" the result is the portal base followed by "fr/member/support.html".
     */
    fun getFaqUrl(langCode: String): String {
        return "https://www.rewards-portal.example/" + getSupportedLanguage(langCode).lowercase(Locale.getDefault()) + FAQURL
    }

    fun getBuyPointUrl(langCode: String): String {
        return "https://www.rewards-portal.example/" + getSupportedLanguage(langCode).lowercase(Locale.getDefault()) + BUYPOINT
    }

    fun getBenfitUrl(langCode: String): String {
        return "https://www.rewards-portal.example/" + getSupportedLanguage(langCode).lowercase(Locale.getDefault()) + BENEFITSURL
    }

    /**
     * Wraps the configured terms HTML in a page whose viewport meta blocks user zoom and whose
     * relative stylesheet link resolves against the WebView's base URL.
     */
    fun getLoadTncContentData(): String {
        return "<html>\r\n" +
                "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' ></head>\r\n" +
                "<body><!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"> " +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\" lang=\"en\"> " +
                "<head> " +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /> " +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=0.1, maximum-scale=0.1,target-densityDpi=device-dpi\" /> " +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" /> " +
                "</head> " +
                "<body>" + AppConfigSingleton.getInstance().getConfig().appTncContent + "</body> " +
                "</html>" +
                "</body " +
                "</html>"
    }

    /**
     * Formats the first entry's tierExpiryDate with the pattern "MMM yyyy"; any later entries are
     * ignored.
     */
    fun getTierExpiryDate(memberDashboardProfile: MemberDashboard): String {
        return if (memberDashboardProfile.memberPointsandTier.isNotEmpty()) {
            DateConversionUtil.convertDate(
                memberDashboardProfile.memberPointsandTier.get(0).tierExpiryDate,
                "MMM yyyy"
            )
        } else {
            ""
        }
    }

    fun userSalutations(): List<SalutationModel> {
        return listOf(
            SalutationModel("Dr", "Dr"),
            SalutationModel("Mr", "Mr"),
            SalutationModel("Mrs", "Mrs"),
            SalutationModel("Ms", "Ms"),
            SalutationModel("Mx", "Mx")
        )
    }

    fun getTierCode(memberDashboardProfile: MemberDashboard): String {
        return if (memberDashboardProfile.memberPointsandTier.isNotEmpty()) {
            memberDashboardProfile.memberPointsandTier.get(0).tierCode
        } else {
            ""
        }
    }

    /**
     * Compares the first tier code with the string resources in branch order; an unknown code, or
     * the empty code from an empty list, gets the classic colour.
     */
    fun getTierColorCode(
        memberDashboardProfile: MemberDashboard,
        activity: Activity
    ): Int {
        return when (val tierCode: String = getTierCode(memberDashboardProfile)) {
            activity.getString(R.string.classic_tier_code) -> activity.getColor(R.color.classictiercolorcode)
            activity.getString(R.string.silver_tier_code) -> activity.getColor(R.color.silvertiercolorcode)
            activity.getString(R.string.gold_tier_code) -> activity.getColor(R.color.goldtiercolorcode)
            activity.getString(R.string.platinum_tier_code) -> activity.getColor(R.color.platinumtiercolorcode)
            activity.getString(R.string.diamond_tier_code) -> activity.getColor(R.color.diamondtiercolorcode)
            else -> activity.getColor(R.color.classictiercolorcode)
        }
    }

    /**
     * Returns true when the given date falls on or before the date 90 days from today
     */
    fun checkTierExpiry(dateString: String): Boolean {
        // A date exactly 90 days ahead is caught by the equality check and gives true; 91 days
        // ahead gives false, and any past date gives true.
        val NinetyDaysFromNow = LocalDate.now().plusDays(90)
        val date = Utility.GetDateFromString(dateString)
        return date.isBefore(NinetyDaysFromNow) || date == NinetyDaysFromNow
    }

    fun getMemberDefectRequestKey(
        memberId: String,
        roomNo: String,
        pmsResId: String
    ): String {
        // The braces are literal text, so member "42", room "101" and reservation "R9" give
        // "{MemberDefectRequestKey}_42_101_R9".
        return "{MemberDefectRequestKey}_${memberId}_${roomNo}_${pmsResId}"
    }

    /**
     * A null roomNo is rendered by the string template as "null", giving
     * "{MemberRequestKey}_42_null".
     */
    fun getMemberRequestKey(memberId: String, roomNo: String?): String {
        return "{MemberRequestKey}_${memberId}_${roomNo}"
    }

}
