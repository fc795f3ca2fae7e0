package com.norrotor.asr

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.norrotor.asr.business.login.UserInfoSingleTon
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration

/** Runs the app as Android starts it, against the backend stand-in on this machine. */
object AppRunner {
    /** The app's own singletons that a new process would create afresh (they hold the last test's context and data). */
    private val singletons = listOf(
        "com.norrotor.asr.helpers.SharedPreferencesHelper", "com.norrotor.asr.database.AsrDatabase",
        "com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoDatabase",
        "com.norrotor.asr.business.reservation.ReservationSingleton", "com.norrotor.asr.business.dashboard.DashBoardResultSingleton",
        "com.norrotor.asr.configs.app.AppConfigSingleton", "com.norrotor.asr.services.analytics.GoogleAnalytics",
    )
    private var server: BackendServer? = null
    private var process: Any? = null

    /** The backend stand-in, started afresh from its seed for each test. */
    val backend: BackendServer get() = server!!

    /** The launcher intent, read from the manifest's MAIN/LAUNCHER filter. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        startProcess(app)
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /**
     * A new process for each test: what the last one left in memory goes, the backend starts from its seed, and
     * WorkManager is set up as the manifest's androidx.startup provider does on a device.
     */
    fun startProcess(app: Application) {
        if (process === app) return
        process = app
        stack.clear()
        forgetMemory()
        startBackendAndDevice(app)
    }

    /** What a process holds in memory only: the app's singletons and statics. */
    private fun forgetMemory() {
        UserInfoSingleTon.clear()
        MainActivity.isDiscoverTabFromDeepLink = false
        MainActivity.selectedTabNumber = 0
        com.norrotor.asr.views.activities.AsrBaseActivity.run { plannedMessageResponse = null; apiPlannedCalled = false; plannedMessageFlag = false }
        singletons.forEach { name ->
            val type = Class.forName(name)
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == type }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
    }

    private fun startBackendAndDevice(app: Application) {
        // Same port each time: the app keeps its first Retrofit clients for the whole process of the JVM.
        val port = server?.let { it.stop(); java.net.URI(it.baseUrl()).port } ?: 0
        server = BackendServer.start(port).also {
            System.setProperty("asr.backend.url", it.baseUrl())
            System.setProperty("asr.backend.branch.url", it.secureBaseUrl())
        }
        // The device trusts the stand-in's certificate, as a test device trusts one installed on it.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(BackendServer.tls().socketFactory)
        // Every device has an ANDROID_ID; Robolectric leaves it unset (the mobile-key device id is made from it).
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The SDK stand-ins live as long as the JVM: a new process has none of the last test's screens listening to them.
        val legic = com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory.getInstance(app)
        legic.javaClass.declaredFields.filter { it.name.endsWith("Listeners") }.forEach { it.isAccessible = true; (it.get(legic) as MutableSet<*>).clear() }
        com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback::class.java.getDeclaredField("REGISTERED").let { it.isAccessible = true; (it.get(null) as MutableList<*>).clear() }
        // So does the Branch SDK: a new process sets it up afresh, as the application class did here with the last test's.
        io.branch.referral.Branch::class.java.getDeclaredMethod("shutDown").let { it.isAccessible = true; it.invoke(null) }
        io.branch.referral.Branch.getAutoInstance(app)
        val config = androidx.work.Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    /** The intent Android starts the app with when [url] is opened (a VIEW intent, resolved by the manifest's filters). */
    fun linkIntent(url: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        startProcess(app)
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return intent.setClassName(target.packageName, target.name)
    }

    /**
     * Within a test: the app's activities close, Android ends its process and the user starts it again from the
     * launcher. Memory goes; the app's files (Room database, preferences) and the backend's state stay.
     */
    fun restart(): Activity {
        stack.toList().forEach { it.get().finish() }
        reap()
        forgetMemory()
        return start(launcherIntent())
    }

    /** The activities started here, bottom to top, driven through their lifecycle as Android would. */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    private fun ActivityController<out Activity>.state() =
        (get() as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        stack.lastOrNull()?.takeIf { it.state() == Lifecycle.State.RESUMED }?.pause()
        val c = Robolectric.buildActivity(cls, intent).setup()
        stack.filter { it.state().isAtLeast(Lifecycle.State.STARTED) }.forEach { it.stop() }
        stack += c
        reap()
        return c.get()
    }

    /** Destroys finished activities and resumes the one left on top. */
    private fun reap() {
        // As on a device, an activity that finished after starting one that clears the task (sign-in opening the main
        // screen) goes once that one is up (start), not before: its work in flight (storing the stays) is not cut short.
        val gone = stack.filter { it.get().isFinishing && shadowOf(it.get()).peekNextStartedActivity()?.let { i -> i.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 } != true }
        stack -= gone
        gone.forEach { c ->
            if (c.state() == Lifecycle.State.RESUMED) c.pause()
            if (c.state().isAtLeast(Lifecycle.State.STARTED)) c.stop()
            if (c.state() != Lifecycle.State.DESTROYED) c.destroy()
        }
        val top = stack.lastOrNull() ?: return
        if (!top.state().isAtLeast(Lifecycle.State.STARTED)) top.restart()
        if (!top.state().isAtLeast(Lifecycle.State.STARTED)) top.start()
        if (top.state() != Lifecycle.State.RESUMED) top.resume()
    }

    /** Lets the main looper and the background work run for [seconds] of app time. */
    fun idle(seconds: Long = 1) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            reap()
            Thread.sleep(20)
        }
    }

    /** Starts [first], then each activity it (and its successors) start, until none starts within [seconds]. */
    fun follow(first: Activity, seconds: Long = 15): Activity {
        var current = first
        var waited = 0L
        while (waited < seconds) {
            idle(1); waited++
            val next = shadowOf(current).nextStartedActivity ?: continue
            current = start(next); waited = 0
        }
        return current
    }

    /**
     * Waits up to [seconds] for [from] to start an activity, and starts that one. Given [cls], starts only an activity of
     * that class and passes over others: on a first launch the splash runs its default flow twice (its Branch callback
     * and its 7 s fallback), and its second start of the terms or the hub may come at any point of the steps after it.
     */
    fun next(from: Activity, seconds: Int = 30, cls: Class<out Activity>? = null): Activity {
        var waited = 0
        var intent = shadowOf(from).nextStartedActivity
        while ((intent == null || (cls != null && intent.component?.className != cls.name)) && waited++ < seconds) {
            if (intent != null) println("passed over ${intent.component?.className}")
            idle(1)
            intent = shadowOf(from).nextStartedActivity
        }
        if (intent == null || (cls != null && intent.component?.className != cls.name)) throw AssertionError("${from.javaClass.simpleName} started no ${cls?.simpleName ?: "activity"}")
        return start(intent)
    }

    /** [view], if a finger could tap it: shown on screen and enabled; else an AssertionError naming it and what blocks it. */
    fun tappable(view: View): View {
        fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName + ((v as? TextView)?.text?.let { " '$it'" } ?: "")
            else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        if (view.isShown && view.isEnabled) return view
        var hidden: View? = view
        while (hidden != null && hidden.visibility == View.VISIBLE) hidden = hidden.parent as? View
        throw AssertionError("tapped ${name(view)}, " + when {
            hidden != null -> "hidden" + (if (hidden !== view) " inside ${name(hidden)}" else "")
            !view.isShown -> "not on screen"
            else -> "disabled" })
    }

    /** Taps [view] as a finger would: only one that is shown and enabled. */
    fun tap(view: View) { tappable(view).performClick() }

    /** Taps the item at [position] of [list] (a grid or list view) as a finger would: only in a shown, enabled list, an item shown and enabled. */
    fun tapItem(list: android.widget.AdapterView<*>, position: Int) {
        val item = list.getChildAt(position - list.firstVisiblePosition) ?: throw AssertionError("item $position of ${list.javaClass.simpleName} not on screen")
        tappable(list)
        list.performItemClick(tappable(item), position, list.adapter.getItemId(position))
    }

    /** A first launch (from [first], the launcher by default) up to the sign-in hub: the splash, then the terms, accepted. */
    fun acceptTerms(first: Intent = launcherIntent()): Activity {
        val terms = next(start(first))
        tap(terms.findViewById(R.id.acceptButton))
        return next(terms, cls = com.norrotor.asr.views.activities.SignInCreateAccountActivity::class.java)
    }

    /** Signs in from the hub with [email] and [password]; returns the screen the app then shows. */
    fun signIn(email: String, password: String, first: Intent = launcherIntent()): Activity =
        next(submitSignIn(email, password, first), cls = MainActivity::class.java)

    /** Opens the sign-in page from a first launch's hub, fills it in and taps sign in; returns the page. */
    fun submitSignIn(email: String, password: String, first: Intent = launcherIntent()): Activity =
        submitSignIn(acceptTerms(first), email, password)

    /** Opens the sign-in page from [hub], fills it in and taps sign in; returns the page. */
    fun submitSignIn(hub: Activity, email: String, password: String): Activity {
        tap(hub.findViewById(R.id.signInButton))
        val signIn = next(hub, cls = com.norrotor.asr.views.activities.SignInPageScreen::class.java)
        signIn.findViewById<TextView>(R.id.emailet).text = email
        signIn.findViewById<TextView>(R.id.passwordet).text = password
        tap(signIn.findViewById(R.id.signInButton))
        return signIn
    }

    fun visibleTexts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun fragments(activity: Activity): List<String> =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName } ?: emptyList()
}
