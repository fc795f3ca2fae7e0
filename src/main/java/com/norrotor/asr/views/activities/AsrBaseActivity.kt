/*
 * onCreate reports the screen through trackScreenName, which maps the name through the
 * application's JSON list. The planned-message state lives in the companion object and is shared
 * by every activity. onResume shows or removes the banner from that state, and a dismiss clears
 * the flag so later screens stop showing it.
 */
package com.norrotor.asr.views.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.account.plannedMessage.PlannedMessageResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.analytics.ScreenNameManager
import com.norrotor.asr.helpers.AdobeAnalyticsHelper
import com.norrotor.asr.views.customviews.DialogPlannedBannerWindow
import org.json.JSONObject

/**
 * Base of the app's activities: sends the analytics screen name when created and shows the
 * planned-message banner on every screen until the user dismisses it.
 */
open class AsrBaseActivity : AppCompatActivity() {

    /**
     * Renames the generated setter so it does not clash with setScreenName on the JVM.
     */
    @set:JvmName("assignScreenName")
    var screenName: String? = null

    private var plannedMessageDialog: DialogPlannedBannerWindow? = null

    /**
     * Subclasses override this with false to keep the banner off their screen.
     */
    protected open val showsPlannedBanner = true

    fun setScreenName(name: String?) {
        screenName = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must set screenName before super.onCreate, or the class's simple name is
        // tracked.
        trackScreenName(this, screenName ?: javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        if (plannedMessageFlag && showsPlannedBanner) {
            plannedMessageResponse?.let { showPlannedMessageDialog(it) }
        } else if (!plannedMessageFlag) {
            plannedMessageDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        plannedMessageDialog?.dismiss()
        plannedMessageDialog = null
        super.onDestroy()
    }

    fun showPlannedMessageDialog(response: PlannedMessageResponse) {
        // No banner for a finishing or destroyed activity or a dismissed response, and no second
        // one while one is showing.
        if (isFinishing || isDestroyed || response.isDismissed) return
        if (plannedMessageDialog?.isShowing == true) return
        val dialog = DialogPlannedBannerWindow(this, response)
        dialog.show()
        // Looked up after show(), once the dialog's content exists; without the button the banner
        // has no dismiss action.
        dialog.findViewById<View>(R.id.bannerdismiss)?.setOnClickListener {
            response.isDismissed = true
            plannedMessageFlag = false
            dialog.dismiss()
        }
        plannedMessageDialog = dialog
    }

    companion object {
        var plannedMessageResponse: PlannedMessageResponse? = null
        var apiPlannedCalled: Boolean = false
        var plannedMessageFlag: Boolean = false
    }
}

/**
 * Records the current screen and sends it to Adobe under the name screennames.json gives it
 * (entries whose "ScreenName" matches; "Default" means not tracked).
 */
internal fun trackScreenName(context: Context, name: String?) {
    if (name.isNullOrEmpty()) return
    try {
        ScreenNameManager.instance.setScreenName(name)
        val json = (context.applicationContext as? ASRApplication)?.adobeScreenNameList().orEmpty()
        val adobeName = adobeScreenName(json, name) ?: name
        // Unmatched names are sent as they are; a mapping to "Default" turns tracking off for that
        // screen.
        if (adobeName != "Default") AdobeAnalyticsHelper.trackScreen(adobeName)
    } catch (e: Exception) {
        ASRLoger.writeError(e.toString())
    }
}

private fun adobeScreenName(json: String, name: String): String? {
    if (json.isBlank()) return null
    val root = JSONObject(json)
    for (key in root.keys()) {
        val entry = root.optJSONObject(key) ?: continue
        // Takes a key spelled ScreenName in any case whose value equals the name exactly, e.g.
        // {"home":{"screenName":"Home","AD_Recommendation":"home page"}} maps Home to home page.
        val matches = entry.keys().asSequence().any { it.equals("ScreenName", true) && entry.optString(it) == name }
        if (matches) return entry.optString("AD_Recommendation", name)
    }
    return null
}
