/*
 * Joins the non-blank name and address into one encoded query and opens it in an app that handles
 * geo: URIs, falling back to a web maps search link. Whether or not either launch succeeds, the
 * activity then finishes, so it never stays on screen.
 */
package com.norrotor.asr

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.norrotor.asr.views.activities.AsrBaseActivity

/** Hands the property's address (extra `address`, with the property `name`) to a maps app for directions, then closes. */
class ViewAddressActivity : AsrBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val address = intent.getStringExtra("address").orEmpty()
        val name = intent.getStringExtra("name").orEmpty()
        // Blank parts are dropped, so with no name the query is just the encoded address. With
        // both parts blank the query is empty and nothing is launched.
        val query = Uri.encode(listOf(name, address).filter { it.isNotBlank() }.joinToString(", "))
        if (query.isNotEmpty()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$query")))
            } catch (e: ActivityNotFoundException) {
                try {
                    // Reached only when no app handles geo:. A second failure is swallowed so the
                    // activity still reaches finish.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=$query")))
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
        finish()
    }
}
