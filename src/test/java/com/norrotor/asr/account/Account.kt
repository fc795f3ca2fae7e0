/*
 * Helpers for account tests. open signs Alice in and selects the Account tab. The other lookups
 * read the screen on top, which is the newest fragment placed in fragment_container, or else the
 * Account tab fragment. view, click and shown read that screen and dialogTexts reads the latest
 * dialog still showing, so call open first and pass its MainActivity.
 */
package com.norrotor.asr.account

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import org.robolectric.shadows.ShadowDialog

/** Alice signed in, on the Account tab; finds views in the screen on top. */
object Account {
    fun open(): MainActivity {
        // The cast holds because signIn returns only an activity of class MainActivity.
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass") as MainActivity
        AppRunner.idle(3)
        // The first idle lets the main screen settle before the tab is selected; the later five
        // seconds let the account fragment load.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.ACCOUNT_TAB)!!.select()
        AppRunner.idle(5)
        return main
    }

    /** The screen on top: the last fragment in fragment_container, else the Account tab. */
    fun top(main: MainActivity): View =
        main.supportFragmentManager.fragments.lastOrNull { it.view?.parent == main.findViewById(R.id.fragment_container) }?.view
            ?: main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "AccountFragment" }.requireView()

    /** The innermost view with [id] on the screen on top (an included layout may reuse its child's id). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(main: MainActivity, id: Int): T {
        var found: View? = null
        fun walk(v: View) {
            // Later matches replace earlier ones and children come after their parent, so the last
            // match in traversal order is returned, usually the deepest one.
            if (v.id == id) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(top(main))
        // The error names the missing id and the current screen as screen reports it.
        return found as T? ?: throw AssertionError("no view ${main.resources.getResourceEntryName(id)} in ${screen(main)}")
    }

    fun click(main: MainActivity, id: Int, seconds: Long = 4) {
        AppRunner.tap(view<View>(main, id))
        // Idles after the tap so the next screen or dialog can appear before the caller looks.
        AppRunner.idle(seconds)
    }

    /**
     * Uses the same rule as top but returns the fragment's class name, for use in messages.
     */
    fun screen(main: MainActivity): String =
        main.supportFragmentManager.fragments.lastOrNull { it.view?.parent == main.findViewById(R.id.fragment_container) }
            ?.javaClass?.simpleName ?: "AccountFragment"

    fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Skipping views that are not shown keeps hidden branches and their texts out of the
            // list.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    fun shown(main: MainActivity) = texts(top(main))

    /**
     * Null when no dialog was recorded or when the latest one has been dismissed.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let { texts(it) } ?: emptyList()
}
