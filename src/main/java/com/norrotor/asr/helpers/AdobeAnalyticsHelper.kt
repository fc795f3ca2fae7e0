/*
 * Sends screen states and actions to Adobe through MobileCore and adds shared context data to each
 * screen view. The object's init asks Identity for the Experience Cloud ID once, on first use, and
 * stores the result in adobeECID when the callback arrives. configureContextData copies that field
 * into each screen's map, so a screen tracked before the callback returns sends an empty ID.
 * trackScreen runs its map through configureContextData, while trackCustomEvent only adds a CTA
 * location before sending.
 */
package com.norrotor.asr.helpers

import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import java.util.HashMap

object AdobeAnalyticsHelper {
    var adobeECID = ""
    init {
        println("AdobeAnalyticsHelper class invoked")
            Identity.getExperienceCloudId { marketingCloudId ->
                adobeECID = marketingCloudId
            }
    }

    /** Sends a state with the given context data to Adobe. */
    fun trackState(screenName: String, additionalContextData: Map<String, String>) {
        MobileCore.trackState(screenName, additionalContextData)
    }
    /** Sends an action without context data to Adobe. */
    fun trackEvent(eventName: String) {
        MobileCore.trackAction(eventName, null)
    }

    fun trackEvent(eventName: String, data: Map<String, String>) {
    }
    /** Sends a screen state with the common context data to Adobe. */
    fun trackScreen(screenName: String) {
        // An empty screen name sends nothing at all.
        if (screenName.isNotEmpty()) {
            val contextDatat = HashMap<String, String>()
            contextDatat["app.pageInfo.pageName"] = screenName
            configureContextData(contextDatat)
            MobileCore.trackState(screenName, contextDatat)
        }
    }

    /** Sends an action to Adobe, adding the CTA location of the given screen. */
    fun trackCustomEvent(actionName: String, data: MutableMap<String, String>, screenId: Int = -1) {
        if (actionName.isNotEmpty()) {
            var adobeECID = ""
            Identity.getExperienceCloudId { marketingCloudId ->
                adobeECID = marketingCloudId
            }
            // This replaces any ctalocation the caller already put in data. The default screenId
            // of -1 is passed unchanged to Utility.getAdobeScreenName.
            data[ASRAnalyticsEventConstant.ctalocation] = Utility.getAdobeScreenName(
                ASRApplication.applicationContext(), screenId
            )
        }
        // This call runs even when actionName is empty, and in that case data is sent exactly as
        // the caller gave it.
        MobileCore.trackAction(actionName, data)
    }

    private fun configureContextData(
        data: MutableMap<String, String>): Map<String, String> {
        // Mutates the caller's map in place and returns that same instance.
        data["app.pageInfo.server"] = "ASR App"
        data[ASRAnalyticsEventConstant.pageInfolanguage] = Utility.getUserPreferenceLanguage().lowercase()
        // A language code of "in" is reported as "id". For example, a preference of "IN" is
        // lowercased to "in" and then replaced with "id".
        if (data[ASRAnalyticsEventConstant.pageInfolanguage] == "in") {
            data[ASRAnalyticsEventConstant.pageInfolanguage] = "id"
        }
        data[ASRAnalyticsEventConstant.pageInfoversion] =
            Utility.getVersionName()
        data[ASRAnalyticsEventConstant.pageInfotimeparting] =
            Utility.getTimeParting()
        data[ASRAnalyticsEventConstant.appvisitorecid] = adobeECID
        // A profile with a non-empty email counts as a Member. A null or empty email marks the
        // visitor as a Guest and leaves both member keys unset.
        if(UserInfoSingleTon.getInfo().profile.email?.isNotEmpty() == true) {
           val profileDetails = DashBoardResultSingleton.getInstance().result.memberDashboard
           val memberRegistrationNo = Utility.getMemberRegistrationNo()

           data[ASRAnalyticsEventConstant.appvisitoruserType] = "Member"
           data[ASRAnalyticsEventConstant.appvisitormemberType] = LocalStorageHelper.instance.getTierCode(profileDetails)
           data[ASRAnalyticsEventConstant.appvisitormemberId] = memberRegistrationNo
        } else {
            data[ASRAnalyticsEventConstant.appvisitoruserType] = "Guest"
        }

        return data
    }
}
