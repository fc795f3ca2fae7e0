package com.norrotor.asr
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchShots {
    fun shot(a: Activity, name: String) {
        val root = a.window.decorView
        val b = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(b)); File("target/shots").mkdirs()
        File("target/shots/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test fun t() {
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        AppRunner.idle(5); shot(main, "book")
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        for (i in 1 until tabs.tabCount) { tabs.getTabAt(i)!!.select(); AppRunner.idle(5); shot(main, "tab$i") }
    }
}
