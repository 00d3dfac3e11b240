/*
 * Robolectric tests that the video preview and guide screens give their PlayerView's player the
 * right media URI and start it. open builds each activity through an ActivityController and
 * records it in opened, so close can pause, stop and destroy it after the test. assertPlays
 * compares the current media item's URI and playWhenReady. For a real file it also spins the main
 * looper until the player reports READY. The last test checks which extra wins when several are
 * given, and that the guide closes when none is given.
 */
package com.calvirix.video_player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.calvirix.editor.Media
import com.calvirix.guide.GuideVideoActivity
import com.calvirix.product_publish.VideoPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Every controller built by open, kept so close can tear it down.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Closed, so that they leave the app's activity stack (and release their players). */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /**
     * A 2-second silent mp4, enough for the player to reach READY.
     */
    private fun mp4(): File = Media.mp4(tmp.root, 2, audio = false, name = "clip.mp4")

    private fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        // Int values go in as int extras and everything else as strings, so a resource id arrives
        // as an int, for example 7.
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
    }

    /** The activity's player: set up with [uri], started, and (for a file) loaded until READY. */
    private fun assertPlays(activity: Activity, viewId: Int, uri: String, ready: Boolean = true) {
        val player = activity.findViewById<PlayerView>(viewId)!!.player!!
        assertEquals(Uri.parse(uri), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        // A 30-second limit; on timeout, the assertion message reports the player's state and
        // error.
        val end = System.currentTimeMillis() + 30_000
        while (ready && player.playbackState != Player.STATE_READY) {
            assertTrue("player state ${player.playbackState}, error ${player.playerError}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            // The player reports its state changes through the main looper, so each 20 ms wait is
            // followed by an idle().
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun videoPreviewPlaysItsVideoPath() {
        val video = mp4().absolutePath
        val activity = open(VideoPreviewActivity::class.java, VideoPreviewActivity.ARG_STR_VIDEO_PATH to video)
        assertPlays(activity, com.calvirix.product_publish.R.id.player_view, video)
    }

    @Test
    fun guideVideoPlaysItsVideoPath() {
        val video = mp4().absolutePath
        val activity = open(GuideVideoActivity::class.java, GuideVideoActivity.ARG_STR_VIDEO_PATH to video)
        assertPlays(activity, com.calvirix.guide.R.id.player_view, video)
    }

    @Test
    fun guideVideoTakesResIdThenPathThenUrlAndClosesWithoutOne() {
        val guide = GuideVideoActivity::class.java
        val playerView = com.calvirix.guide.R.id.player_view
        val pkg = RuntimeEnvironment.getApplication().packageName
        assertPlays(open(guide, GuideVideoActivity.ARG_INT_VIDEO_RES_ID to 7, GuideVideoActivity.ARG_STR_VIDEO_PATH to "/x.mp4"),
            playerView, "android.resource://$pkg/7", ready = false)
        // With both a path and a URL, the path wins.
        assertPlays(open(guide, GuideVideoActivity.ARG_STR_VIDEO_PATH to "/x.mp4", GuideVideoActivity.ARG_STR_VIDEO_URL to "http://h/v.mp4"),
            playerView, "/x.mp4", ready = false)
        // a url alone
        assertPlays(open(guide, GuideVideoActivity.ARG_STR_VIDEO_URL to "http://h/v.mp4"), playerView, "http://h/v.mp4", ready = false)
        // With no video extra at all, the guide finishes at once.
        assertTrue(open(guide).isFinishing)
    }
}
