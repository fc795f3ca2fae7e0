package com.norrotor.asr.stays

import android.app.Activity
import android.app.Dialog
import com.norrotor.asr.views.customviews.DialogGenericMessage
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrotor.asr.views.fragments.dashboard.ReservationRootFragment
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norrotor.asr.AppRunner
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment

object Stays {
    /** Alice (seeded: in-house ASR20001, upcoming ASR20002/ASR20003, past ASR20004, cancelled ASR20005) on her Stays tab. */
    fun aliceStays(): Activity {
        System.setProperty("asr.backend.trace", "true")
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.STAYS_TAB)!!.select()
        AppRunner.idle(5)
        return main
    }

    /** Taps the Stays tab's page titled [title] (Current, Upcoming, Past, Cancelled) and lets it load. */
    fun page(main: Activity, title: Int) {
        val tabs = fragment(main, ReservationRootFragment::class.java).requireView().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == main.getString(title) }.select()
        AppRunner.idle(3)
    }

    /** The texts shown inside [view], in screen order. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The first view with [id] that is on screen under [root] (tab pages keep hidden copies of the same layout). */
    fun shown(root: View, id: Int): View {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v.id == id) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(root) ?: throw AssertionError("no shown view ${root.resources.getResourceEntryName(id)}")
    }

    fun shown(activity: Activity, id: Int): View = shown(activity.window.decorView, id)

    /** The shown fragment of class [cls], looked up through the activity's and fragments' managers. */
    fun <T : Fragment> fragment(activity: Activity, cls: Class<T>): T {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return cls.cast(all((activity as FragmentActivity).supportFragmentManager).first { cls.isInstance(it) && it.view?.isShown == true })
    }

    /** The message dialog on top (DialogGenericMessage), past progress indicators. */
    fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it is DialogGenericMessage && it.isShowing }

    /** Starts the next started activity of class [cls], passing over others the app started earlier. */
    fun <T : Activity> open(from: Activity, cls: Class<T>, seconds: Int = 30): T {
        repeat(seconds) {
            while (true) {
                val intent = shadowOf(from).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) return cls.cast(AppRunner.start(intent))
                println("passed over ${intent.component?.className} ${intent.extras?.keySet()}")
            }
            AppRunner.idle(1)
        }
        throw AssertionError("${cls.simpleName} was not started")
    }

    /** A phone with Bluetooth on and the mobile-key permissions granted. */
    fun keyReadyPhone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    /** The shown text view under [root] that reads [text], if any. */
    fun shownText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown text [text] under [root] the way a finger would: on its nearest clickable holder. */
    fun tap(root: View, text: String) {
        var v: View = shownText(root, text) ?: throw AssertionError("no shown '$text' in ${texts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        AppRunner.tap(v)
    }

    /** Taps the tile titled [title] in the current stay's service strip, scrolling it as needed, then lets the app run [settle] s. */
    fun openService(main: Activity, title: Int, settle: Long) {
        val strip = shown(main, R.id.horizontalrecyclerview) as RecyclerView
        val text = main.getString(title)
        for (i in 0 until strip.adapter!!.itemCount) {
            strip.scrollToPosition(i)
            AppRunner.idle(1)
            if (texts(strip).contains(text)) return tap(strip, text).also { AppRunner.idle(settle) }
        }
        throw AssertionError("no service tile $text in ${texts(strip)}")
    }
}
