/*
 * Shows an update screen: on creation it inflates the layout, styles the status bar, wires the
 * views, then fills the texts depending on whether the device is rooted. On a rooted device the
 * update button is hidden and the close icon, which finishes the activity, is the remaining
 * control. Otherwise the button logs an analytics event with the configured app version and opens
 * the store page chosen by the build's store id, falling back to a market: URI when nothing can
 * open the web link.
 */
package com.norrotor.asr.views.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.R
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrCustomButton

class ForceUpdateActivity : AsrBaseActivity() {

    companion object {
        /**
         * Built from the application context's package name when the companion is first loaded, so
         * the application object must already be set up by then.
         */
        var GOOGLE_PLAY_STORE_LINK =
            "https://play.google.com/store/apps/details?id=" + ASRApplication
                .applicationContext().packageName
        const val HUAWEI_STORE_LINK = "https://appgallery.huawei.com/#/app/C102698405"
        const val TENCENT_STORE_LINK = "https://sj.qq.com/appdetail/com.norrotor.asr"
        const val BAIDU_STORE_LINK = "https://shouji.baidu.com/detail/4006316"
        const val XAIOMI_STORE_LINK = "https://app.mi.com/details?id=com.norrotor.asr&ref=search"
    }

    private lateinit var contentTitleText: TextView
    private lateinit var contentMessageText: TextView
    private lateinit var crossButtonImageView: ImageView
    private lateinit var updatenew: AsrCustomButton

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate so the base activity already has it during
        // its own creation.
        setScreenName(ForceUpdateActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        changeStatusBarColor()
        // initializeView must run before setCopyRightLanguage, which writes into the lateinit text
        // views and button assigned here.
        initializeView()
        setCopyRightLanguage()
    }

    private fun initializeView() {
        contentMessageText = findViewById(R.id.meesagetext)
        contentTitleText = findViewById(R.id.titletext)
        updatenew = findViewById<AsrCustomButton>(R.id.popupfailedButton)
        crossButtonImageView = findViewById(R.id.crossImage)
        crossButtonImageView.isClickable = true
        crossButtonImageView.setOnClickListener {
            finish()
        }
        updatenew.setOnClickListener {
            val config = AppConfigSingleton.getInstance().getConfig()
            val appVersion = config.appVersion
            // The event is sent only when a version is configured, while the store redirect
            // happens either way; a version of 5.2 gives the label Update New Version/5.2.
            if (!appVersion.isNullOrEmpty()) {
                GuestAnalyticsHelper.trackGenericCTAScreen(
                    "Update New Version/${
                        config.appVersion
                    }",
                    6
                )
            }
            openPlayStoreApp()
        }
    }

    private fun changeStatusBarColor() {
        val window: Window = this.window
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // finally change the color
        window.statusBarColor = this.getColor(R.color.asr_white_color)
    }

    private fun openPlayStoreApp() {
        // StoreId is fixed at build time; an id outside 0 to 4 only prints a message and opens
        // nothing, leaving the user on this screen.
        when (BuildConfig.StoreId) {
            0 -> {
                // Google Play Store
                redirectToPlayStore(GOOGLE_PLAY_STORE_LINK)
            }

            1 -> {
                // Huawei App Gallery
                redirectToPlayStore(HUAWEI_STORE_LINK)
            }

            2 -> {
                // Tencent My App
                redirectToPlayStore(TENCENT_STORE_LINK)
            }

            3 -> {
                // Baidu
                redirectToPlayStore(BAIDU_STORE_LINK)
            }

            4 -> {
                // XAIOMI
                redirectToPlayStore(XAIOMI_STORE_LINK)
            }

            else -> {
                println("Unknown store ID")
            }
        }
    }

    private fun redirectToPlayStore(playStoreUrl: String) {
        // The package name is only used by the fallback URI below.
        val appPackageName = ASRApplication.applicationContext().packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(playStoreUrl)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // Reached when no installed activity handles the store's web link; the market: URI
            // with the app's package name is tried instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        }
    }

    private fun setCopyRightLanguage() {
        // A rooted device gets its own title and message and no update button, so updating is not
        // offered there.
        val isRooted: Boolean = (application as ASRApplication).isCurrentDeviceRooted()
        if (isRooted) {
            contentMessageText.text = getString(R.string.Model_rooted_device_Message)
            contentTitleText.text = getString(R.string.Model_rooted_device_title)
            updatenew.visibility = View.GONE
        } else {
            contentMessageText.text = getString(R.string.Force_update_desription)
            contentTitleText.text = getString(R.string.Force_update_title)
            // The button label is only set on this branch; on a rooted device the button is hidden
            // instead.
            updatenew.text = getString(R.string.Buy_vouchers_update)
        }
    }
}
