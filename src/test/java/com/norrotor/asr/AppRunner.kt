package com.norrotor.asr

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the app as Android starts it, against the backend stand-in on this machine. */
object AppRunner {
    val backend: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("asr.backend.url", it.baseUrl()) }
    }

    /** The launcher intent, read from the manifest's MAIN/LAUNCHER filter. */
    fun launcherIntent(): Intent {
        backend
        val app = RuntimeEnvironment.getApplication()
        startProcess(app)
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    private var processOf: Application? = null

    /** What Android does at process start and Robolectric leaves out: the manifest's androidx.startup provider sets up WorkManager. */
    fun startProcess(app: Application) {
        if (processOf === app) return
        processOf = app
        val config = androidx.work.Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets the main looper and the background work run for [seconds] of app time. */
    fun idle(seconds: Long = 1) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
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

    /** Waits up to [seconds] for [from] to start an activity, and starts that one. */
    fun next(from: Activity, seconds: Int = 30): Activity {
        var waited = 0
        var intent = shadowOf(from).nextStartedActivity
        while (intent == null && waited++ < seconds) {
            idle(1)
            intent = shadowOf(from).nextStartedActivity
        }
        return start(intent ?: throw AssertionError("${from.javaClass.simpleName} started nothing"))
    }

    /** A first launch up to the sign-in hub: the splash, then the terms, accepted. */
    fun acceptTerms(): Activity {
        val terms = next(start(launcherIntent()))
        terms.findViewById<View>(R.id.acceptButton).performClick()
        return next(terms)
    }

    /** Signs in from the hub with [email] and [password]; returns the screen the app then shows. */
    fun signIn(email: String, password: String): Activity {
        val hub = acceptTerms()
        hub.findViewById<View>(R.id.signInButton).performClick()
        val signIn = next(hub)
        signIn.findViewById<TextView>(R.id.emailet).text = email
        signIn.findViewById<TextView>(R.id.passwordet).text = password
        signIn.findViewById<View>(R.id.signInButton).performClick()
        return next(signIn)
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
