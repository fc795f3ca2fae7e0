package com.norrotor.asr.stay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.booking.BookingTest
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.fragments.homefeed.fragment.CreateNewPostFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedAllPostsFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedPostDetailFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedReportFragmentNew
import com.norrotor.asr.views.fragments.homefeed.fragment.SocialWallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Job 29: Gina (seeded: in-house stay ASR20029 at lyf Funan, SGLYF, whose social wall is on) on her stay's social wall. */
@RunWith(RobolectricTestRunner::class)
class SocialWallTest {
    /** Polls [check] up to [seconds] of app time; fails with [what] and the screen's texts. */
    private fun <T> await(main: Activity, what: String, seconds: Int = 45, check: () -> T?): T {
        repeat(seconds) {
            try { check()?.let { return it } } catch (e: NoSuchElementException) { } catch (e: AssertionError) { }
            AppRunner.idle(1)
        }
        throw AssertionError("$what: ${AppRunner.fragments(main)} ${AppRunner.visibleTexts(main)}")
    }

    private fun <T : Fragment> shown(main: Activity, cls: Class<T>): T = await(main, "no ${cls.simpleName}") { Stays.fragment(main, cls) }

    /** Signs Gina in, opens her current stay and taps the social wall tile in its service strip. */
    private fun openWall(): Activity {
        val main = AppRunner.signIn("gina.wall@example.com", "Gina#2024pass")
        // The Stays tab builds its pages once, from the stays that sign-in saved on the phone: give the save up to 20 s.
        val db = AsrDatabase.getDatabase(main).openHelper.readableDatabase
        repeat(20) { if (db.query("SELECT COUNT(*) FROM reservations_table").use { c -> c.moveToFirst(); c.getInt(0) } == 0) AppRunner.idle(1) }
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.STAYS_TAB)!!.select()
        AppRunner.idle(3)
        await(main, "no current stay") { Stays.page(main, R.string.Checkout_current); true }
        val title = main.getString(R.string.Notification_all_social_wall)
        val tile = await(main, "no social wall tile") {
            val strip = Stays.shown(main, R.id.horizontalrecyclerview) as RecyclerView
            (0 until strip.adapter!!.itemCount).firstNotNullOfOrNull { i ->
                strip.scrollToPosition(i); AppRunner.idle(1); Stays.shownText(strip, title)
            }
        }
        tap(tile)
        return main
    }

    /** Taps [view] the way a finger would: on its nearest clickable holder. */
    private fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        AppRunner.tap(v)
        AppRunner.idle(2)
    }

    /** Picks the nickname [name] on the join screen (first reading the terms there and closing them, if [readTerms]) and waits for the wall's feed. */
    private fun join(main: Activity, name: String, readTerms: Boolean = false): HomeFeedAllPostsFragment {
        val join = shown(main, SocialWallFragment::class.java).requireView()
        join.findViewById<TextView>(R.id.nicknameet).text = name
        val button = join.findViewById<View>(R.id.socialButton)
        await(main, "nickname $name not accepted") { button.takeIf { it.isEnabled } }
        if (readTerms) {
            tap(join.findViewById(R.id.viewtermstext))
            tap(AppRunner.next(main).findViewById(R.id.imageView1))
        }
        tap(button)
        return shown(main, HomeFeedAllPostsFragment::class.java)
    }

    /** Writes [text] as a new post from the feed's new-post button. */
    private fun post(main: Activity, feed: HomeFeedAllPostsFragment, text: String) {
        await(main, "no new-post button") { feed.requireView().findViewById<View>(R.id.newpostbutton).takeIf { it.isShown } }
        tap(feed.requireView().findViewById(R.id.newpostbutton))
        val write = shown(main, CreateNewPostFragment::class.java).requireView()
        write.findViewById<TextView>(R.id.sharingText).text = text
        tap(write.findViewById(R.id.title_side_text))
    }

    /** Opens the feed's post saying [text] and returns the post's screen. */
    private fun open(main: Activity, text: String): View {
        val feed = shown(main, HomeFeedAllPostsFragment::class.java).requireView()
        tap(await(main, "'$text' is not in the feed") { Stays.shownText(feed, text) })
        return shown(main, HomeFeedPostDetailFragment::class.java).requireView()
    }

    /** Writes [text] in the post's comment box and sends it. */
    private fun comment(detail: View, text: String) {
        detail.findViewById<TextView>(R.id.promotionalpasset).text = text
        AppRunner.idle(1)
        tap(detail.findViewById(R.id.sendIcon))
    }

    /** Taps [dots] and, in the options sheet it opens, the option [option]. */
    private fun choose(main: Activity, dots: View, option: Int) {
        tap(dots)
        Stays.tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(option))
        AppRunner.idle(2)
    }

    /** The more-options button on the row of the comment [text] under the post's screen [detail]. */
    private fun commentDots(main: Activity, detail: View, text: String): View {
        var row = await(main, "no comment '$text'") { Stays.shownText(detail.findViewById(R.id.recyclerView), text) }
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.findViewById(R.id.moreoptionbutton)
    }

    /** Fiona (seeded: in-house stay ASR20028 at lyf Funan) writes, from her own phone, a post that takes joiners and [comment] under it. */
    private fun fionaPosts(post: String, comment: String) {
        fun call(path: String, body: String, token: String = ""): JsonObject {
            val c = URL(AppRunner.backend.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            if (token.isNotEmpty()) c.setRequestProperty("Authorization", "Bearer $token")
            c.outputStream.use { it.write(body.toByteArray()) }
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("content")
        }
        val token = call("lyf/lyf-login", """{"userName":"fiona.chat@example.com","password":"Fiona#2024pass"}""").get("token").asString
        val postId = call("lyf/post/create", """{"propertyId":"SGLYF","content":"$post","allowUserJoin":true}""", token).get("postId").asString
        call("lyfchat/comments", """{"postId":"$postId","content":"$comment"}""", token)
    }

    private fun storedPosts() = JsonParser.parseString(AppRunner.backend.wallPosts()).asJsonArray.map { it.asJsonObject }

    @Test
    fun joinedResidentPostsOnTheWall() {
        val main = openWall()
        val feed = join(main, "gina_runs", readTerms = true)
        assertEquals("gina_runs", JsonParser.parseString(AppRunner.backend.member("gina.wall@example.com")).asJsonObject
            .get("lyfUserName").asString)
        post(main, feed, "Anyone up for a run at 7 tomorrow?")
        var row = await(main, "the new post is not in the feed") { Stays.shownText(feed.requireView(), "Anyone up for a run at 7 tomorrow?") }
        while (row.parent !is RecyclerView) row = row.parent as View
        // Her post is signed with the nickname she typed, though she read the terms before saving it.
        assertEquals("gina_runs", row.findViewById<TextView>(R.id.personnameText).text.toString())
        assertFalse(Stays.texts(feed.requireView()).contains(main.getString(R.string.Social_wall_no_posts_yet)))
        val stored = storedPosts().single()
        assertEquals("Anyone up for a run at 7 tomorrow?", stored.get("content").asString)
        assertEquals("gina_runs", stored.get("userName").asString)
        assertEquals("100000029", stored.get("ownerId").asString)
        assertTrue(stored.get("published").asBoolean)
    }

    @Test
    fun sentCommentsShowUnderThePost() {
        val main = openWall()
        val feed = join(main, "gina_runs")
        post(main, feed, "Anyone up for a run at 7 tomorrow?")
        val detail = open(main, "Anyone up for a run at 7 tomorrow?")
        val comment = detail.findViewById<TextView>(R.id.promotionalpasset)
        val comments = detail.findViewById<View>(R.id.recyclerView)
        val send = detail.findViewById<View>(R.id.sendIcon)
        await(main, "the post's comment box is not set up") { send.takeIf { it.hasOnClickListeners() } }
        comment.text = "   "
        AppRunner.idle(1)
        assertFalse("send is enabled for a blank comment", send.isEnabled)
        comment.text = "Count me in"
        AppRunner.idle(1)
        assertTrue("send is disabled for a written comment", send.isEnabled)
        tap(send)
        await(main, "the comment is not under the post") { Stays.shownText(comments, "Count me in") }
        assertEquals("", comment.text.toString())
        comment(detail, "Meet at the lobby?")
        await(main, "the second comment is not under the post") { Stays.shownText(comments, "Meet at the lobby?") }
        assertNotNull(Stays.shownText(comments, "Count me in"))
        val postId = storedPosts().single { it.get("parentId").asString.isEmpty() }.get("postId").asString
        assertEquals(listOf("Count me in", "Meet at the lobby?"),
            storedPosts().filter { it.get("parentId").asString == postId }.map { it.get("content").asString })
    }

    @Test
    fun deleteJoinMuteAndReportShowOnTheScreens() {
        val main = openWall()
        fionaPosts("Board games in the lounge tonight at 8, bring snacks!", "I'll bring Catan")
        post(main, join(main, "ginaho_sg"), "Lost a blue umbrella in the lobby")
        // Her own post: her comment's delete drops its row, the post's delete closes its screen and the feed drops it.
        var detail = open(main, "Lost a blue umbrella in the lobby")
        comment(detail, "Found it, never mind")
        choose(main, commentDots(main, detail, "Found it, never mind"), R.string.Social_wall_delete)
        val comments = detail.findViewById<View>(R.id.recyclerView)
        await(main, "the deleted comment is still shown") { (Stays.shownText(comments, "Found it, never mind") == null).takeIf { it } }
        choose(main, detail.findViewById(R.id.postmoreoption), R.string.Social_wall_delete)
        await(main, "the deleted post is still in the feed") {
            val feed = shown(main, HomeFeedAllPostsFragment::class.java).requireView()
            (!detail.isShown && Stays.shownText(feed, "Lost a blue umbrella in the lobby") == null).takeIf { it }
        }
        // Fiona's post: join shows at once, mute turns its option to unmute, and her comment can be reported.
        detail = open(main, "Board games in the lounge tonight at 8, bring snacks!")
        tap(detail.findViewById(R.id.joinText))
        await(main, "join is not shown") {
            (detail.findViewById<TextView>(R.id.joinText).text.toString() == main.getString(R.string.Social_wall_joined_button)).takeIf { it }
        }
        assertEquals("1", detail.findViewById<TextView>(R.id.personjoiningText).text.toString())
        choose(main, detail.findViewById(R.id.postmoreoption), R.string.Social_wall_mute_post_notification)
        tap(detail.findViewById(R.id.postmoreoption))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(Stays.texts(sheet.window!!.decorView).contains(main.getString(R.string.Social_wall_unmute_post_notification)))
        tap(sheet.findViewById(R.id.cancelButton))
        choose(main, commentDots(main, detail, "I'll bring Catan"), R.string.Social_wall_report_title)
        val report = shown(main, HomeFeedReportFragmentNew::class.java).requireView()
        AppRunner.tap(await(main, "no report reasons") { report.findViewById<ViewGroup>(R.id.answradiogroup).getChildAt(0) })
        tap(report.findViewById(R.id.savebtn))
        await(main, "no report received") {
            Stays.shownText(Stays.dialog().window!!.decorView, main.getString(R.string.Social_wall_report_received))
        }
    }

    @Test
    fun reportScreenIsRebuiltByARotation() {
        val main = openWall()
        fionaPosts("Board games in the lounge tonight at 8, bring snacks!", "I'll bring Catan")
        join(main, "ginaho_sg")
        val detail = open(main, "Board games in the lounge tonight at 8, bring snacks!")
        choose(main, detail.findViewById(R.id.postmoreoption), R.string.Social_wall_report_title)
        shown(main, HomeFeedReportFragmentNew::class.java)
        // Android rebuilds the app with the post's screen and the report screen over it open, as on a rotation: both can be rebuilt.
        assertTrue(BookingTest().rotate(main as MainActivity).findViewById<View>(R.id.tabs).isShown)
    }
}
