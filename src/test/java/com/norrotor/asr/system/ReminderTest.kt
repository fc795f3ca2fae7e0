/*
 * Checks the check-in reminder that the app queues with WorkManager for the upcoming stay
 * ASR20002. After sign-in it taps the third top tab and the second page of the reservation
 * fragment. It then reads every queued WorkSpec from WorkManager's database and picks the one
 * NotifyWork job whose input data names ASR20002. It compares that job's due time with one
 * computed from the stay's Tokyo check-in and runs the job at once. Finally it starts the tap
 * intent of the posted notification and checks that the upcoming stay's details open.
 */
package com.norrotor.asr.system

import android.app.NotificationManager
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.localNotifications.NotifyWork
import com.norrotor.asr.views.fragments.dashboard.ReservationRootFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @Test
    fun checkInReminderIsQueuedForADayBeforeArrivalAndItsTapOpensTheStay() {
        val main = AppRunner.follow(AppRunner.signIn("alice.tan@example.com", "Alice#2024pass"), 5)
        AppRunner.tap(main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view)
        AppRunner.idle(8)
        // Alice is checked in at ASR20001, so the Stays tab opens on Current; the reminders are set from the Upcoming list.
        val stays = (main as FragmentActivity).supportFragmentManager.fragments.single { it is ReservationRootFragment }
        AppRunner.tap(stays.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        AppRunner.idle(8)
        val app = RuntimeEnvironment.getApplication()
        val workManager = WorkManagerImpl.getInstance(app)
        var queued = emptyList<WorkSpec>()
        // Room refuses queries on the main thread unless the database allows them, so the DAO is
        // read on a separate thread. join waits for that thread and makes the assigned list
        // visible here.
        thread { workManager.workDatabase.workSpecDao().run { queued = allWorkSpecIds.map { getWorkSpec(it) } } }.join()
        // single needs exactly one NotifyWork job whose data string mentions ASR20002; a job with
        // no data string fails on the !!.
        val reminder = queued.single { it.workerClassName == NotifyWork::class.java.name && "ASR20002" in it.input.getString("data")!! }
        // ASR20002: Tokyo (+09:00), arriving in 14 days at the property's 15:00 check-in; reminded 24 hours before.
        val due = LocalDate.now().plusDays(14).atTime(15, 0).atOffset(ZoneOffset.ofHours(9)).minusHours(24).toInstant().toEpochMilli()
        // For one-time work, the due time is the enqueue time plus the initial delay. For example,
        // 15:00 at +09:00 fourteen days out is 06:00 UTC that day, and less 24 hours gives 06:00
        // UTC thirteen days out. The job's time must match that within five seconds; both values
        // are passed as doubles so the delta form of assertEquals applies.
        assertEquals(due.toDouble(), (reminder.periodStartTime + reminder.initialDelay).toDouble(), 5000.0)

        workManager.startWork(reminder.id) // what the job scheduler does when the time comes
        AppRunner.idle(3)
        val all = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // singleOrNull gives null for no match or for several, and the error then lists every
        // posted notification's content text.
        val posted = all.singleOrNull { "ASR20002" in shadowOf(it).contentText } ?: throw AssertionError(all.map { shadowOf(it).contentText })
        val stay = AppRunner.start(shadowOf(posted.contentIntent).savedIntent)
        AppRunner.idle(8)
        assertTrue(AppRunner.fragments(stay).toString(), "UpcomingReservationDetailsFragment" in AppRunner.fragments(stay))
    }
}
