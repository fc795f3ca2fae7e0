/*
 * Shows the planned message held by the base activity on a detail screen. onCreate reads
 * plannedMessageResponse once, fills the labels, loads the HTML description into the WebView, and
 * closes at once when there is no message. Link taps inside the WebView go through the two
 * IBannerLearnMoreActivity methods: mailto links go to a mail app and all other links go to a
 * browser. The OK handler is the only code here that changes shared state. It marks the response
 * dismissed and clears plannedMessageFlag.
 */
package com.norrotor.asr.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norrotor.asr.R
import com.norrotor.asr.databinding.ActivityBannerLearnMoreBinding

/**
 * Full text of the current planned message (AsrBaseActivity.plannedMessageResponse), opened from the
 * banner's learn-more button. With CheckboxParam the "don't show again" box is offered; ticking it and
 * pressing OK dismisses the banner for the rest of the session. Links in the text open outside the app.
 */
class BannerLearnMoreActivity : AsrBaseActivity(), IBannerLearnMoreActivity {

    private lateinit var binding: ActivityBannerLearnMoreBinding

    override val showsPlannedBanner = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("BannerLearnMoreActivity")
        super.onCreate(savedInstanceState)
        binding = ActivityBannerLearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val response = plannedMessageResponse
        // Without a message there is nothing to show, so the activity finishes before wiring any
        // view. The return stops the rest of onCreate, which reads fields of the response.
        if (response == null) {
            finish()
            return
        }
        binding.titleText.text = getString(R.string.Planned_message_learn_more)
        binding.imageView1.isClickable = true
        binding.imageView1.setOnClickListener { finish() }
        binding.bannerlabel.text = response.title
        binding.datevalue.text = response.displayStartDate
        binding.enddatevalue.text = response.displayEndDate
        binding.descriptionlabel.text = response.shortDescription
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request or URL returns false, so the WebView handles that load itself.
                // Every other link is consumed by returning true, so nothing navigates inside the
                // WebView.
                val url = request?.url?.toString() ?: return false
                // The mailto: prefix is stripped here, and openEmailClient adds it back when it
                // builds the SENDTO URI.
                if (url.startsWith("mailto:")) openEmailClient(url.removePrefix("mailto:")) else openExternalBrowser(url)
                return true
            }
        }
        // With a null base URL, relative links in the description have nothing to resolve against.
        binding.webview.loadDataWithBaseURL(null, response.description, "text/html", "UTF-8", null)

        // If the extra is absent there is no checkbox, and OK only closes the screen.
        val withCheckbox = intent.getBooleanExtra("CheckboxParam", false)
        binding.checkboxlayout.visibility = if (withCheckbox) View.VISIBLE else View.GONE
        binding.showagaintv.text = getString(R.string.Planned_message_Warning_msg)
        binding.createButton.text = getString(R.string.Planned_message_ok)
        binding.createButton.setOnClickListener {
            // Dismissal needs the checkbox to be both offered and ticked. An unticked box, or a
            // launch without CheckboxParam, leaves the banner state unchanged.
            if (withCheckbox && binding.showagaincheckbox.isChecked) {
                response.isDismissed = true
                plannedMessageFlag = false
            }
            finish()
        }
    }

    override fun openExternalBrowser(url: String) {
        // A missing handler app, or any other start failure, is caught and printed, so the tap
        // does nothing instead of crashing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openEmailClient(toMail: String) {
        // As with the browser, a failure to find a mail app is caught and printed.
        try {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$toMail")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
