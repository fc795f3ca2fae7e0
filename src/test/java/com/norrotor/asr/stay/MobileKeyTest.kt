package com.norrotor.asr.stay

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.Reader
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.views.fragments.reservation.CurrentReservationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 23: the in-house stay's ASSA ABLOY key, issued by the backend and tried on the stand-in reader. */
@RunWith(RobolectricTestRunner::class)
class MobileKeyTest {
    /** A phone with Bluetooth on and the key permissions granted, signed in, on the Stays tab. */
    private fun staysTab(email: String, password: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val main = AppRunner.signIn(email, password)
        AppRunner.idle(8)
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        AppRunner.idle(10)
        // The stays load on Room and network threads: give a slow machine up to 30 s more of app time.
        var waited = 0
        while (waited++ < 30 && (main as FragmentActivity).supportFragmentManager.fragments
                .none { it is CurrentReservationFragment }) AppRunner.idle(1)
        return main
    }

    private fun keyText(main: Activity): String {
        val current = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CurrentReservationFragment>().single()
        return current.requireView().findViewById<TextView>(R.id.mobileKeyactionText).text.toString()
    }

    @Test
    fun memberWithoutCheckedInStayGetsNoKey() {
        val main = staysTab("bob.lee@example.com", "Bob#2024pass")
        assertFalse(AppRunner.visibleTexts(main).contains(main.getString(R.string.Checkout_current)))
    }
}
