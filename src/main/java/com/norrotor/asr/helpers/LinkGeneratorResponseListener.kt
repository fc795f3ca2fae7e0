/*
 * Receives the result of AppsFlyer link generation and passes a non-null generated link to the
 * account fragment for sharing. Errors only print a message.
 */
package com.norrotor.asr.helpers

import com.appsflyer.share.LinkGenerator
import com.norrotor.asr.views.fragments.account.AccountFragment

class LinkGeneratorResponseListener(private val fragment: AccountFragment?) : LinkGenerator.ResponseListener {
    override fun onResponse(s: String?) {
        println("onResponse success called")
        if (s != null) {
            // Share the generated link
            if (fragment != null) {
                fragment.shareLink(s)
            }
        }
    }

    override fun onResponseError(s: String?) {
        println("onResponseError called")
    }
}
