package com.norrotor.asr.stay

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.MsglyfGuardDetailFragment
import com.norrotor.asr.views.fragments.chatwithus.chatinfo.MsgLyfGuardInfoFragment
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.MsgLyfGuardListFragment
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.MsgLyfGuardNewEnquiryFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: Fiona (seeded in-house stay ASR20028 at lyf Funan, where chat is on) chats with the property's staff. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /** Polls up to [seconds] of app time for [check] to hold; fails with [what] otherwise. */
    private fun <T> await(what: () -> String, seconds: Int = 60, check: () -> T?): T {
        repeat(seconds) {
            try { check()?.let { return it } } catch (e: RuntimeException) { } catch (e: AssertionError) { }
            AppRunner.idle(1)
        }
        check()?.let { return it }
        throw AssertionError(what())
    }

    private fun currentStay(): Activity {
        System.setProperty("asr.backend.trace", "true")
        val main = AppRunner.signIn("fiona.chat@example.com", "Fiona#2024pass")
        // The Stays tab builds its pages once, from the reservations sign-in saves in Room: wait until they are there.
        val db = AsrDatabase.getDatabase(main.applicationContext).openHelper.readableDatabase
        await({ "the in-house stay was not saved" }) {
            db.query("select count(*) from reservations_table where reservationStatus = 'Arrived'").use { c -> c.moveToFirst() && c.getInt(0) > 0 }.takeIf { it }
        }
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.STAYS_TAB)!!.select()
        await({ "no current stay in ${AppRunner.visibleTexts(main)}" }) { Stays.page(main, R.string.Checkout_current); true }
        return main
    }

    /** Taps the service tile titled [title] in the current stay's service strip, once it is there. */
    private fun openService(main: Activity, title: Int) {
        await({ "no service tile ${main.getString(title)} in ${AppRunner.visibleTexts(main)}" }) { Stays.openService(main, title, 3) }
    }

    private fun <T : androidx.fragment.app.Fragment> shown(main: Activity, cls: Class<T>): View =
        await({ "${cls.simpleName} not shown: ${AppRunner.fragments(main)} ${AppRunner.visibleTexts(main)}" }) {
            Stays.fragment(main, cls).requireView()
        }

    @Test
    fun guestStartsAnEnquiryAndChatsWithTheStaff() {
        val main = currentStay()
        openService(main, R.string.Mlg_title)
        AppRunner.tap(shown(main, MsgLyfGuardListFragment::class.java).findViewById<View>(R.id.nextButton))
        AppRunner.idle(3)
        val form = shown(main, MsgLyfGuardNewEnquiryFragment::class.java)
        val spinner = form.findViewById<Spinner>(R.id.salutationspinner)
        await({ "no enquiry categories" }) { spinner.adapter?.count?.takeIf { it > 1 } }
        spinner.setSelection(1)
        AppRunner.idle(1)
        form.findViewById<TextView>(R.id.noteset).text = "The air conditioning is too loud"
        AppRunner.tap(form.findViewById<View>(R.id.nextButton))
        // Back on the list, the new enquiry is listed under its request id.
        val list = shown(main, MsgLyfGuardListFragment::class.java)
        val caption = main.getString(R.string.Mlg_request_id_caption) + ":"
        val row = await({ "no enquiry in ${Stays.texts(list)}" }) { Stays.texts(list).firstOrNull { it.startsWith(caption) } }
        val ticketId = row.removePrefix(caption)
        assertTrue(Stays.texts(list).contains("Maintenance"))

        // A member of staff picks the enquiry up and answers; the guest comes back to the chat later.
        assertTrue(AppRunner.backend.staffReply(ticketId, "Sam", "Hello Fiona, how can we help?"))
        main.onBackPressed()
        AppRunner.idle(3)
        openService(main, R.string.Mlg_title)
        val again = shown(main, MsgLyfGuardListFragment::class.java)
        await({ "no enquiry in ${Stays.texts(again)}" }) { Stays.texts(again).firstOrNull { it == row } }
        Stays.tap(again, row)
        AppRunner.idle(3)
        val chat = shown(main, MsglyfGuardDetailFragment::class.java)
        await({ "no staff answer in ${Stays.texts(chat)}" }) { Stays.texts(chat).firstOrNull { it == "Hello Fiona, how can we help?" } }

        // The guest's message goes over the live chat: the backend stores it and the conversation shows it.
        val text = "Could someone look at it this evening?"
        chat.findViewById<TextView>(R.id.promotionalpasset).text = text
        AppRunner.tap(chat.findViewById<View>(R.id.sendIcon))
        await({ "not stored: ${AppRunner.backend.chatMessages(ticketId)}" }) {
            AppRunner.backend.chatMessages(ticketId).takeIf { it.contains("\"body\":\"$text\"") }
        }
        val sent = await({ "not shown: ${Stays.texts(chat)}" }) { Stays.shownText(chat, text) }
        // Under it, the day and time it was sent.
        val time = generateSequence(sent.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<TextView>(R.id.owndatetext) }
        assertTrue(time.text.toString(), time.text.startsWith(SimpleDateFormat("dd MMMM yyyy, ", Locale.getDefault()).format(Date())))

        // The request's info names its status and who picked it up.
        AppRunner.tap(chat.findViewById<View>(R.id.title_text))
        val info = shown(main, MsgLyfGuardInfoFragment::class.java)
        assertEquals(main.getString(R.string.Mlg_status_inprogress), info.findViewById<TextView>(R.id.status_value).text.toString())
        assertTrue(info.findViewById<TextView>(R.id.request_picked_value).text.contains("Sam"))
        // Leaving the conversation closes its socket.
        repeat(2) { main.onBackPressed(); AppRunner.idle(2) }
    }
}
