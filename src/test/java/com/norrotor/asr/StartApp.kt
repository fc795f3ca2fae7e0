/*
 * Launches the app from its launcher intent and follows each activity it starts until none starts
 * for 15 seconds. It then prints the landing activity, its fragments and its shown texts, and
 * saves a PNG of its window under target.
 */
package com.norrotor.asr

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: launches the app from its launcher and shows where it lands. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppRunner.follow(AppRunner.start(AppRunner.launcherIntent()))
        println("Showing: ${activity.javaClass.name}")
        println("Fragments: ${AppRunner.fragments(activity)}")
        println("Texts: ${AppRunner.visibleTexts(activity)}")
        val root = activity.window.decorView
        // Width and height are raised to at least 1 because createBitmap rejects a zero size,
        // which a window not yet laid out can have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
