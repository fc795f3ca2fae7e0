package com.norrotor.asr.stays

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.reservation.EditGuestsFragment
import com.norrotor.asr.views.fragments.reservation.HealthDeclarationBaseFragment
import com.norrotor.asr.views.fragments.reservation.HealthDeclarationTravelReasonFragment
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 17 and 18: the health declaration from Alice's in-house stay, and adding a guest to an upcoming stay. */
@RunWith(RobolectricTestRunner::class)
class GuestsHealthTest {
    /** Polls up to [seconds] of wall time for [check] to give a value, letting the app run between tries. */
    private fun <T> await(what: String, seconds: Int = 60, check: () -> T?): T {
        val deadline = System.nanoTime() + seconds * 1_000_000_000L
        while (true) {
            try { check()?.let { return it } } catch (e: Exception) { if (System.nanoTime() > deadline) throw e } catch (e: AssertionError) { if (System.nanoTime() > deadline) throw e }
            if (System.nanoTime() > deadline) throw AssertionError("timed out waiting for $what")
            AppRunner.idle(1)
        }
    }

    /** Taps the tile titled [title] in the current stay's service strip, once the strip is shown. */
    private fun openService(main: Activity, title: Int) {
        await("the service strip") { Stays.shown(main, R.id.horizontalrecyclerview) }
        Stays.openService(main, title, 0)
    }

    /** The first month grid (its days are dates) of the range calendar under [root]. */
    private fun days(root: View): GridView? {
        if (root is GridView && (0 until (root.adapter?.count ?: 0)).any { root.adapter.getItem(it) is Long }) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) days(root.getChildAt(i))?.let { return it }
        return null
    }

    @After
    fun realSpinnersOff() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun healthDeclarationFromTheCurrentStayIsStoredForIt() {
        // A device reports a spinner's selection once, at the next layout; Robolectric's shortcut reports it again on
        // every setSelection, and the form's listener (which sets the selection again) would never return.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH)
        val main = Stays.aliceStays()
        await("the current stay") { Stays.page(main, R.string.Checkout_current); true }
        openService(main, R.string.Checkout_HealthForm)
        val form = await("the health form") { Stays.fragment(main, HealthDeclarationBaseFragment::class.java) }
        // The questions come from the property's list; each is answered No.
        val questions = form.binding.acknowledgementlayout
        await("the questions") { questions.childCount.takeIf { it == 4 } }
        for (i in 0 until questions.childCount) questions.getChildAt(i).findViewById<Spinner>(R.id.salutationspinner).setSelection(2)
        await("the answers") { form.answeredQuestionList.takeIf { it.size == 4 } }
        // Reason for travel, on its own screen.
        AppRunner.tap(form.binding.slectreasonbutton)
        val reasons = await("the travel reasons") { Stays.fragment(main, HealthDeclarationTravelReasonFragment::class.java).requireView() }
        AppRunner.tap(reasons.findViewById<RadioGroup>(R.id.answradiogroup).getChildAt(0) as RadioButton)
        AppRunner.tap(reasons.findViewById<View>(R.id.saveBtn))
        await("back on the form") { Stays.fragment(main, HealthDeclarationBaseFragment::class.java).takeIf { it.binding.selectedtrabvelreasonMessage.text.isNotEmpty() } }
        // Where she was before: the country from the country list, then city, street and dates.
        val address = form.binding.healthdeclarationcenterlayout
        AppRunner.tap(address.addresscountryet)
        val request = await("the country list") { shadowOf(main).nextStartedActivityForResult }
        val countries = AppRunner.start(request.intent)
        countries.findViewById<TextView>(R.id.title_text).text = "Malaysia"
        AppRunner.idle(1)
        val list = countries.findViewById<RecyclerView>(R.id.recyclerView)
        Stays.tap(list, Stays.texts(list).first { it == "Malaysia" })
        shadowOf(main).receiveResult(request.intent, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        AppRunner.idle(2)
        address.addresscityIdet.setText("Kuala Lumpur")
        address.streetnameIdet.setText("Jalan Ampang")
        // The travel dates: two days tapped on the range calendar, then confirmed.
        AppRunner.tap(address.dateinet)
        val picker = await("the calendar") { form.childFragmentManager.findFragmentByTag("travelDates") as? DialogFragment }
        val calendar = await("the calendar's days") { picker.dialog?.window?.decorView?.let { days(it) } }
        val inMonth = (0 until calendar.adapter.count).filter { calendar.adapter.getItem(it) is Long }
        AppRunner.tapItem(calendar, inMonth[0])
        AppRunner.tapItem(calendar, inMonth[2])
        AppRunner.tap(picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button))
        await("the travel dates") { address.dateinet.text.toString().takeIf { it.contains(" - ") } }
        // Alice is ticked as the declaring guest; she accepts both statements and submits.
        AppRunner.tap(form.binding.agreetermscheckbox)
        AppRunner.tap(form.binding.delcarecheckbox)
        AppRunner.tap(await("submit enabled") { form.binding.createButton.takeIf { it.isEnabled } })
        await("the success message") { Stays.dialog().takeIf { main.getString(R.string.Genric_Success_message) in Stays.texts(it.window!!.decorView) } }
        val stored = AppRunner.backend.reservation("ASR20001")!!
        assertTrue(stored, stored.contains("\"healthDeclarationFormUploaded\":true"))
    }

    @Test
    fun guestAddedToAnUpcomingStayIsStoredAndListed() {
        // Chen's upcoming Shanghai stay is at an RMS property, the only kind where guests can be edited.
        val main = Stays.open(AppRunner.submitSignIn("chen.wei@example.com", "Chen#2024pass"), MainActivity::class.java, 60)
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.STAYS_TAB)!!.select()
        await("the upcoming page") { Stays.page(main, R.string.Checkout_upcoming); true }
        val upcoming = await("the upcoming stay") { Stays.fragment(main, UpcomingReservationFragment::class.java).requireView() }
        AppRunner.tap(await("the stay's arrow") { Stays.shown(upcoming, R.id.bubblechildArrow) })
        await("the stay's details") { Stays.fragment(main, UpcomingReservationDetailsFragment::class.java) }
        openService(main, R.string.Upcoming_reservation_details_edit_guest_details)
        val edit = await("the guests screen") { Stays.fragment(main, EditGuestsFragment::class.java) }
        AppRunner.tap(edit.binding.addGuestButton)
        val row = edit.binding.addGuestLayout.getChildAt(0)
        row.findViewById<TextView>(R.id.firstnameet).text = "Mei"
        row.findViewById<TextView>(R.id.lastnameet).text = "Chen"
        row.findViewById<TextView>(R.id.emailet).text = "mei.chen@example.com"
        AppRunner.tap(await("save enabled") { edit.binding.createButton.takeIf { it.isEnabled } })
        // The screen lists her as a saved guest, and the backend's reservation holds her.
        await("the saved guest row") {
            edit.binding.addGuestLayout.getChildAt(0)?.findViewById<TextView>(R.id.emailet)
                ?.takeIf { !it.isEnabled && it.text.toString() == "mei.chen@example.com" }
        }
        val stored = AppRunner.backend.reservation("ASR20007")!!
        assertTrue(stored, stored.contains("\"firstName\":\"Mei\",\"lastName\":\"Chen\",\"email\":\"mei.chen@example.com\""))
    }
}
