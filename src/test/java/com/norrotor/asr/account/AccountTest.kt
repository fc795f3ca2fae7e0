/*
 * Robolectric tests for the member's own account area: dashboard points and tier, editing the
 * phone number, changing the password, deactivating the account, preferences and language, paging
 * through the activity list, expiring points, buying points and the tier page. Each test opens the
 * account with Account.open() and acts on views by id. It then checks the fragment name, the
 * visible texts, or the member record the backend holds. That record comes back as a JSON string
 * and is searched with contains.
 */
package com.norrotor.asr.account

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.account.Account.click
import com.norrotor.asr.account.Account.screen
import com.norrotor.asr.account.Account.shown
import com.norrotor.asr.account.Account.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's own account (jobs 33-41). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Test
    fun dashboardShowsTheMembersPointsAndTier() {
        val main = Account.open()
        // The balance is compared as formatted, with a thousands separator, so 12500 without the
        // comma would fail.
        assertEquals("12,500", view<TextView>(main, R.id.memberpoints).text.toString())
        assertTrue(view<TextView>(main, R.id.membertype).text.contains("Gold"))
        // The tier expiry and the earliest expiring points show their dates formatted, not as sent.
        listOf(R.id.tierExpiryText, R.id.bubblepointsText).map { view<TextView>(main, it).text.toString() }
            .forEach { assertTrue(it, Regex("\\d{2} [A-Z][a-z]{2} \\d{4}").containsMatchIn(it) && "+08:00" !in it) }
    }

    @Test
    fun editedPhoneNumberIsStoredByTheBackend() {
        val main = Account.open()
        click(main, R.id.account_details)
        click(main, R.id.lablcontactDetails)
        val phone = view<EditText>(main, R.id.mobileet)
        phone.requestFocus()
        phone.setText("87654321")
        AppRunner.idle(2)
        click(main, R.id.savebtn)
        // Saving brings up a dialog, and its Ok is tapped before the backend record is read.
        AppRunner.tap(Account.dialog()!!.findViewById<TextView>(R.id.txtOk))
        AppRunner.idle(2)
        val alice = AppRunner.backend.member("alice.tan@example.com")!!
        // The backend stores the number after its dialling code, separated by a pipe:
        // +65|87654321.
        assertTrue(alice.contains("+65|87654321"))
        // No country was picked, so the nationality stays as stored.
        assertTrue("nationality lost after saving the phone number: $alice", alice.contains("\"nationality\":\"SG\""))
    }

    @Test
    fun changedPasswordIsStoredByTheBackend() {
        val main = Account.open()
        click(main, R.id.account_details)
        click(main, R.id.lbl_change_password)
        // The current password typed last still enables Save.
        view<EditText>(main, R.id.new_pass_val).setText("Alice#2025pass")
        view<EditText>(main, R.id.confirm_pass).setText("Alice#2025pass")
        view<EditText>(main, R.id.current_pass_val).setText("Alice#2024pass")
        click(main, R.id.saveButton, 5)
        // The member record is searched for the new password value.
        assertTrue(AppRunner.backend.member("alice.tan@example.com")!!.contains("\"password\":\"Alice#2025pass\""))
    }

    @Test
    fun deactivatedAccountIsClosedAtTheBackend() {
        val main = Account.open()
        click(main, R.id.account_details)
        click(main, R.id.lbl_personal_info)
        // The terms checkbox is set directly rather than tapped, before deactivation is chosen.
        view<android.widget.CheckBox>(main, R.id.termscheckbox).isChecked = true
        click(main, R.id.lbl_deactivate_account_val)
        // In this dialog, the negative button is the one that carries out the deactivation, as the
        // backend status checked below shows.
        AppRunner.tap(Account.dialog()!!.findViewById<TextView>(R.id.btnNegative))
        // Alice's stays are stored on the phone; she ends signed out on the hub.
        val hub = AppRunner.follow(main, 5)
        assertTrue(AppRunner.backend.member("alice.tan@example.com")!!.contains("\"status\":\"deactivated\""))
        // The activity the app ends on is compared by class with the sign-in or create-account
        // hub.
        assertEquals(com.norrotor.asr.views.activities.SignInCreateAccountActivity::class.java, hub.javaClass)
    }

    @Test
    fun languageChangeIsSavedAndApplied() {
        val main = Account.open()
        click(main, R.id.account_pref_text)
        // The stored room-floor preference must show as the high-floor string.
        assertEquals(main.getString(R.string.Preferences_room_floor_high), view<TextView>(main, R.id.rommLocationpref).text.toString())
        click(main, R.id.interestpreftext)
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("Food and drink", "Nightlife")))
        // Back returns to the preferences page so that the language row can be clicked.
        main.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle(2)
        click(main, R.id.languageLayout)
        val list = view<RecyclerView>(main, R.id.recyclerView)
        // Position 1 in the language list must be the language that the backend then stores as zh.
        AppRunner.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.languageLayout))
        click(main, R.id.savebtn, 6)
        assertTrue(AppRunner.backend.member("alice.tan@example.com")!!.contains("\"language\":\"zh\""))
        // Besides storing the choice, the app switches the activity's configuration locale, which
        // is checked through resources.
        assertEquals("zh", main.resources.configuration.locales[0].language)
    }

    @Test
    fun activityListPagesInItsSecondPageOnScroll() {
        val main = Account.open()
        click(main, R.id.account_activity_text, 6)
        val list = view<RecyclerView>(main, R.id.recyclerView)
        // The first page holds ten entries. Scrolling to position 9, the last of them, loads the
        // second page: 10 + 2 = 12.
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToPosition(9)
        AppRunner.idle(5)
        assertEquals(12, list.adapter!!.itemCount)
        // The latest entry, Alice's stay at the Shanghai residence, opens its details.
        list.scrollToPosition(0)
        AppRunner.idle(1)
        // The entry is found by its points text and tapped.
        com.norrotor.asr.stays.Stays.tap(list, "+420 pts")
        AppRunner.idle(5)
        assertEquals("AccountActivityDetailFragment", screen(main))
        assertTrue(shown(main).toString(), shown(main).contains("Ascend Shanghai Xintiandi"))
    }

    @Test
    fun expiringPointsListTheSeededBatches() {
        val main = Account.open()
        click(main, R.id.memberpoints)
        assertEquals("ExpiringPointsFragment", screen(main))
        // Both seeded expiring batches, as formatted: 500, and 1,200 with its comma.
        assertTrue(shown(main).containsAll(listOf("500", "1,200")))
    }

    @Test
    fun buyPointsOpensThePurchaseForm() {
        val main = Account.open()
        click(main, R.id.buy_points_text, 6)
        assertEquals("BuyPointsBaseFragment", screen(main))
    }

    @Test
    fun tierPageShowsTheNextTier() {
        val main = Account.open()
        // Alice's gold tier expires within 90 days, so the account page offers to keep or raise it.
        assertTrue(view<TextView>(main, R.id.tierExpiryText).isShown)
        click(main, R.id.tierExpiryText, 6)
        assertEquals("MaintainTierFragment", screen(main))
        // The upgrade item is matched through the formatted title string with Platinum filled in.
        assertTrue(shown(main).toString(), main.getString(R.string.Maintain_Upgrade_Tier_List_item_title, "Platinum") in shown(main))
    }
}
