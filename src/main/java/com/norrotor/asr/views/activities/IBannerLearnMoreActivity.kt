/*
 * Contract for a screen that opens a web link or an email client.
 */
package com.norrotor.asr.views.activities

interface IBannerLearnMoreActivity {
    fun openExternalBrowser(url : String)
    fun openEmailClient(toMail: String)
}
