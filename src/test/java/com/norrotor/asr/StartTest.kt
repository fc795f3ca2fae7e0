package com.norrotor.asr

import com.norrotor.asr.views.activities.AsrTermsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallGoesFromTheLauncherToTheTerms() {
        val splash = AppRunner.start(AppRunner.launcherIntent())
        var next = shadowOf(splash).nextStartedActivity
        var waited = 0
        while (next == null && waited++ < 30) {
            AppRunner.idle(1)
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(AsrTermsActivity::class.java.name, next!!.component!!.className)
        // The version comes from the backend's launch config, the one the new user is asked to accept.
        assertEquals("2.0", next.getStringExtra("CONSENT_VERSION"))
    }
}
