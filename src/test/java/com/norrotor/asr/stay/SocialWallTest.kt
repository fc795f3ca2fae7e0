package com.norrotor.asr.stay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.fragments.homefeed.fragment.CreateNewPostFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedAllPostsFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedPostDetailFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.SocialWallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
                strip.scrollToPosition(i); AppRunner.idle(1); find(strip, title)
            }
        }
        tap(tile)
        return main
    }

    /** The shown text view saying [text] under [root], or null. */
    private fun find(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps [view] the way a finger would: on its nearest clickable holder. */
    private fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        AppRunner.tap(v)
        AppRunner.idle(2)
    }

    /** Picks the nickname [name] on the join screen and waits for the wall's feed. */
    private fun join(main: Activity, name: String): HomeFeedAllPostsFragment {
        val join = shown(main, SocialWallFragment::class.java).requireView()
        join.findViewById<TextView>(R.id.nicknameet).text = name
        val button = join.findViewById<View>(R.id.socialButton)
        await(main, "nickname $name not accepted") { button.takeIf { it.isEnabled } }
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

    private fun storedPosts() = JsonParser.parseString(AppRunner.backend.wallPosts()).asJsonArray.map { it.asJsonObject }

    @Test
    fun joinedResidentPostsOnTheWall() {
        val main = openWall()
        val feed = join(main, "gina_runs")
        assertEquals("gina_runs", JsonParser.parseString(AppRunner.backend.member("gina.wall@example.com")).asJsonObject
            .get("lyfUserName").asString)
        post(main, feed, "Anyone up for a run at 7 tomorrow?")
        await(main, "the new post is not in the feed") { find(feed.requireView(), "Anyone up for a run at 7 tomorrow?") }
        assertFalse(Stays.texts(feed.requireView()).contains(main.getString(R.string.Social_wall_no_posts_yet)))
        val stored = storedPosts().single()
        assertEquals("Anyone up for a run at 7 tomorrow?", stored.get("content").asString)
        assertEquals("gina_runs", stored.get("userName").asString)
        assertEquals("100000029", stored.get("ownerId").asString)
        assertTrue(stored.get("published").asBoolean)
    }

    @Test
    fun blankCommentCannotBeSent() {
        val main = openWall()
        val feed = join(main, "gina_runs")
        post(main, feed, "Anyone up for a run at 7 tomorrow?")
        tap(await(main, "the new post is not in the feed") { find(feed.requireView(), "Anyone up for a run at 7 tomorrow?") })
        val detail = shown(main, HomeFeedPostDetailFragment::class.java).requireView()
        val comment = detail.findViewById<TextView>(R.id.promotionalpasset)
        val send = detail.findViewById<View>(R.id.sendIcon)
        await(main, "the post's comment box is not set up") { send.takeIf { it.hasOnClickListeners() } }
        comment.text = "   "
        AppRunner.idle(1)
        assertFalse("send is enabled for a blank comment", send.isEnabled)
        comment.text = "Count me in"
        AppRunner.idle(1)
        assertTrue("send is disabled for a written comment", send.isEnabled)
        tap(send)
        val postId = storedPosts().single { it.get("parentId").asString.isEmpty() }.get("postId").asString
        val stored = await(main, "the comment was not stored") { storedPosts().singleOrNull { it.get("parentId").asString == postId } }
        assertEquals("Count me in", stored.get("content").asString)
    }
}
