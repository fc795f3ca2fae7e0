/*
 * Signs in Alice through the launcher, terms and sign-in page, then checks that the app lands on
 * the main screen with her member id in UserInfoSingleTon.
 */
package com.norrotor.asr.access

import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.login.UserInfoSingleTon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun aSeededMemberSignsInAndLandsOnTheMainScreen() {
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals("100000001", UserInfoSingleTon.info.profile.memberId)
    }
}
