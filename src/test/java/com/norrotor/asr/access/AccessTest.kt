package com.norrotor.asr.access

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.activities.CreateAccountScreenActivity
import com.norrotor.asr.views.activities.ForceUpdateActivity
import com.norrotor.asr.views.activities.ForgotPasswordActivity
import com.norrotor.asr.views.activities.SignInCreateAccountActivity
import com.norrotor.asr.views.activities.SignInPageScreen
import com.norrotor.asr.views.fragments.account.UserAccountInfoRootFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccessTest {
    /**
     * This is read on each use because AppRunner replaces its server whenever a new process
     * starts, and a kept reference could point at a stopped one.
     */
    private val backend get() = AppRunner.backend

    /**
     * Flattens the tree depth-first with each parent before its children, so tap's first match is
     * the earliest one in that order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the first view with [id] that reacts to taps, as a person would. */
    private fun tap(root: View, id: Int) = AppRunner.tap(views(root).first { it.id == id && it.hasOnClickListeners() })

    /**
     * Reads the latest dialog Robolectric recorded, shown or not; if that dialog lacks the id,
     * findViewById gives null and reading its text throws.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /**
     * Sets the text directly, with no key events, as a paste would.
     */
    private fun type(a: Activity, id: Int, text: String) { a.findViewById<TextView>(id).text = text }

    /**
     * Selects the tab at MainActivity.ACCOUNT_TAB and allows three seconds of app time for its
     * fragment; it returns the same activity so calls can be chained.
     */
    private fun accountTab(main: Activity): Activity {
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.ACCOUNT_TAB)!!.select()
        AppRunner.idle(3)
        return main
    }

    @Test
    fun acceptedTermsAreNotAskedAgain() {
        // next waits for the splash to start its first activity, the terms screen on a first
        // launch.
        val terms = AppRunner.next(AppRunner.start(AppRunner.launcherIntent()))
        val accept = terms.findViewById<View>(R.id.acceptButton)
        // Outside China the listed terms count as accepted once shown: the reader scrolls through them.
        val list = terms.findViewById<RecyclerView>(R.id.TnCRecyclerView)
        // With N items this idles N seconds of app time; the accept button is checked only after
        // the last item has been scrolled to.
        repeat(list.adapter!!.itemCount) { list.scrollToPosition(it); AppRunner.idle(1) }
        assertTrue(accept.isEnabled)
        AppRunner.tap(accept)
        assertEquals(SignInCreateAccountActivity::class.java, AppRunner.next(terms).javaClass)
        // The consent version stored in preferences is the one the backend's launch config
        // offered.
        assertEquals("2.0", SharedPreferencesHelper.getInstance(terms).consentVersion)
        // A second launcher start keeps memory and files, since startProcess returns early for the
        // same application, so the splash reads the stored consent and goes to the hub.
        val relaunch = AppRunner.next(AppRunner.start(AppRunner.launcherIntent()))
        assertEquals(SignInCreateAccountActivity::class.java, relaunch.javaClass)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysOnSignIn() {
        // submitSignIn goes from the launcher through the terms and the hub to the sign-in page,
        // then submits the wrong password.
        val page = AppRunner.submitSignIn("bob.lee@example.com", "Wrong#2024pass")
        AppRunner.idle(5)
        assertEquals(page.getString(R.string.Login_falied_popup_message), dialogText(R.id.txtMessage))
        assertFalse(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
        // An empty token shows that no session was kept after the refusal.
        assertEquals("", UserInfoSingleTon.info.token)
    }

    /** Fills in the sign-up form from the hub with [email] and submits it; returns the form. */
    private fun signUp(email: String): Activity {
        val hub = AppRunner.acceptTerms()
        AppRunner.tap(hub.findViewById<View>(R.id.createaccountbutton))
        val form = AppRunner.next(hub)
        assertEquals(CreateAccountScreenActivity::class.java, form.javaClass)
        type(form, R.id.emailet, email)
        type(form, R.id.passwordet, "Erin#2024pass")
        type(form, R.id.reenterpasswordet, "Erin#2024pass")
        AppRunner.tap(form.findViewById<View>(R.id.agreecheckbox))
        AppRunner.tap(form.findViewById<View>(R.id.radio_no))
        // The create button must be enabled once every field, the checkbox and the radio choice
        // are set; otherwise the test fails here instead of at a silent tap.
        assertTrue(form.findViewById<View>(R.id.createButton).isEnabled)
        AppRunner.tap(form.findViewById<View>(R.id.createButton))
        // Five seconds of app time allow the request to the backend and the result dialog.
        AppRunner.idle(5)
        return form
    }

    @Test
    fun aNewMemberCreatesAnAccountAndIsSentToSignIn() {
        val form = signUp("erin.new@example.com")
        assertEquals(form.getString(R.string.Account_Created), dialogText(R.id.titletext))
        // The dialog's button is found in its window's view tree, and the first match with a click
        // listener is tapped.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, R.id.popupfailedButton)
        assertEquals(SignInPageScreen::class.java, AppRunner.next(form).javaClass)
        // The backend returns the member as JSON text, so the check is a substring match on its
        // status field.
        assertTrue(backend.member("erin.new@example.com")!!.contains("\"status\":\"active\""))
    }

    @Test
    fun signUpRefusesAnEmailAlreadyTaken() {
        val form = signUp("alice.tan@example.com")
        // This message is compared as literal text, unlike the resource strings in the other
        // dialog checks.
        assertEquals("Email already registered", dialogText(R.id.txtMessage))
        assertNull(shadowOf(form).nextStartedActivity)
        // The stored password is unchanged, so the refused sign-up did not overwrite the existing
        // member.
        assertTrue(backend.member("alice.tan@example.com")!!.contains("\"password\":\"Alice#2024pass\""))
    }

    @Test
    fun aForgottenPasswordIsSentForAKnownEmail() {
        val hub = AppRunner.acceptTerms()
        AppRunner.tap(hub.findViewById<View>(R.id.signInButton))
        val page = AppRunner.next(hub)
        AppRunner.tap(page.findViewById<View>(R.id.forgotpassText))
        val forgot = AppRunner.next(page)
        assertEquals(ForgotPasswordActivity::class.java, forgot.javaClass)
        type(forgot, R.id.emailet, "chen.wei@example.com")
        AppRunner.tap(forgot.findViewById<View>(R.id.resetPassButton))
        AppRunner.idle(5)
        assertEquals(forgot.getString(R.string.Forgot_Password_Popup_Success_Title), dialogText(R.id.txtTitle))
        // Only the field name is looked for in the member's JSON, not the token's value.
        assertTrue(backend.member("chen.wei@example.com")!!.contains("passwordResetToken"))
    }

    @Test
    fun aGuestContinuesToTheMainScreenWithTheJoinNowAccountTab() {
        val hub = AppRunner.acceptTerms()
        AppRunner.tap(hub.findViewById<View>(R.id.continueText))
        val main = AppRunner.next(hub)
        assertEquals(MainActivity::class.java, main.javaClass)
        // A guest's account tab shows the join-now fragment; the check is by simple class name.
        assertTrue("AccountJoinNowFragment" in AppRunner.fragments(accountTab(main)))
    }

    @Test
    fun signingOutEndsTheSessionAndReturnsToTheHub() {
        val main = accountTab(AppRunner.signIn("alice.tan@example.com", "Alice#2024pass"))
        // The token is read before signing out, since the later assertion expects it to be empty
        // afterwards.
        val token = UserInfoSingleTon.info.token
        assertTrue(backend.hasSession(token))
        // The account details row opens the account info fragment, which the next lines check
        // before the logout text is tapped.
        tap(main.window.decorView, R.id.account_details)
        AppRunner.idle(2)
        assertTrue(AppRunner.fragments(main).contains(UserAccountInfoRootFragment::class.java.simpleName))
        tap(main.window.decorView, R.id.logoutText)
        // next waits up to 30 seconds for the main activity to start the hub.
        val hub = AppRunner.next(main)
        assertEquals(SignInCreateAccountActivity::class.java, hub.javaClass)
        assertEquals("", UserInfoSingleTon.info.token)
        // The backend no longer knows the old token, so sign-out reached the server and not only
        // the app's memory.
        assertFalse(backend.hasSession(token))
    }

    @Test
    fun anOutdatedAppIsSentToTheStoreToUpdate() {
        // The intent must be taken first because launcherIntent starts the new process and
        // backend, and the minimum version has to be set on that backend before the splash asks
        // for it.
        val launch = AppRunner.launcherIntent()
        // The minimum is set above the app's own version, so the splash must send the user to the
        // forced update screen.
        backend.setAndroidMinVersion(BuildConfig.StoreId, "99.0")
        val update = AppRunner.next(AppRunner.start(launch))
        assertEquals(ForceUpdateActivity::class.java, update.javaClass)
        AppRunner.tap(update.findViewById<View>(R.id.popupfailedButton))
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the store page prefix is checked, not the package id after it.
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
    }
}
