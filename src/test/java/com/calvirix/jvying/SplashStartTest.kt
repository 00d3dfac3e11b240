/*
 * Starts SplashActivity under Robolectric against StubServer and checks the start-up path: the
 * server's base URL is stored, the privacy dialog is shown or skipped, and HomeActivityV2 opens
 * after the splash wait. Each test builds the splash with start(), and close() tears it down
 * unless it is already destroyed.
 */
package com.calvirix.jvying

import android.content.Intent
import android.os.Looper
import android.view.View
import com.calvirix.common.CommonKVOwner
import com.calvirix.transfer_file.idleMainUntil
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.ui.activity.HomeActivityV2
import com.pribevia.haoying.main.ui.dialog.PrivacyDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import java.time.Duration

/** The start: the launcher finds the server, asks for consent and moves on to the home screen. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    init {
        // startIfNeeded gives null when the port is taken, and then the test class cannot be built
        // at all.
        checkNotNull(StubServer.startIfNeeded()) { "another process serves the server's port" }
    }

    private var splash: ActivityController<SplashActivity>? = null

    @After
    fun close() {
        splash?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    private fun start(): SplashActivity {
        // setup() takes the activity through create, start and resume, and idling the main looper
        // then runs the posted work that shows the dialog.
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return splash!!.get()
    }

    /**
     * peek leaves the intent queued, so repeated calls keep seeing the same started screen.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    /** the screen the splash opens (its wait runs on the coroutines' own clock, real time), and the ms it took */
    private fun screenOpened(): Pair<String?, Long> {
        // Wall-clock time is used because the splash wait runs on real time, not on the looper's
        // clock.
        val t0 = System.currentTimeMillis()
        idleMainUntil { next() != null }
        return next()?.component?.className to System.currentTimeMillis() - t0
    }

    private fun privacyDialog(activity: SplashActivity): PrivacyDialog {
        // the buttons take no tap in the first moment after the dialog shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.supportFragmentManager.findFragmentByTag("PrivacyDialog") as PrivacyDialog
    }

    @Test
    fun splashFindsTheServerAsksConsentAndOpensHomeAfterTheSplashTime() {
        val activity = start()
        assertEquals("http://api-test.server.example:8899/test/", CommonKVOwner.baseUrl)
        privacyDialog(activity).requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        assertTrue(CommonKVOwner.isAgreePrivacy)
        // Agreeing does not open home at once; it still waits for the splash time.
        assertNull(next())

        val (screen, ms) = screenOpened()
        assertEquals(HomeActivityV2::class.java.name, screen)
        // The splash has to last at least 2.5 s of real time.
        assertTrue("the splash lasted $ms ms", ms >= 2_500)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeingStillOpensHome() {
        val activity = start()
        privacyDialog(activity).requireView().findViewById<View>(R.id.tvLeftBtn).performClick()
        assertEquals(HomeActivityV2::class.java.name, screenOpened().first)
        assertFalse(CommonKVOwner.isAgreePrivacy)
    }

    @Test
    fun storedConsentSkipsTheDialog() {
        // Consent is stored before the splash starts, so the dialog never shows.
        CommonKVOwner.isAgreePrivacy = true
        val activity = start()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PrivacyDialog"))
        assertEquals(HomeActivityV2::class.java.name, screenOpened().first)
    }
}
