/*
 * Opens the trim screen under Robolectric with a generated video and minimum and maximum limits,
 * drags the range bar's end handle with synthetic touches, and checks the range the trimmer view
 * reports, the file the trim writes and the toast shown when the range is too short. open() starts
 * the video engine through the app's delayed init before building the screen. waitFor pumps the
 * main looper while frames and the trimmed file are produced off it, and fails after 60 s with
 * what it was waiting for.
 */
package com.calvirix.videotrim

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.AppProvider
import com.calvirix.editor.Media
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoTrimTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun open(video: File, minTime: Long, maxTime: Long): VideoTrimActivity {
        // Meishe starts with the app's delayed init (after the privacy agreement)
        ProviderManager.get<AppProvider>().delayInit()
        // The limits are long extras in ms, and the video is passed as a file URI string.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity::class.java)
            .putExtra("videoUri", Uri.fromFile(video).toString())
            .putExtra("minTime", minTime)
            .putExtra("maxTime", maxTime)
        // setup() runs the screen through create, start and resume, so its views exist when the
        // test looks them up.
        return Robolectric.buildActivity(VideoTrimActivity::class.java, intent).setup().get()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Drags the range bar's handle from [fromX] to [toX] (px from the start of the strip). */
    private fun drag(activity: Activity, fromX: Float, toX: Float) {
        // The range bar is the first child of seekBarLayout. pad shifts the given strip positions
        // into the bar's own coordinates.
        val bar = activity.findViewById<LinearLayout>(R.id.seekBarLayout)!!.getChildAt(0)
        val pad = VideoTrimmerUtil.RECYCLER_VIEW_PADDING
        // All three events share one timestamp and so form a single quick gesture.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, pad + x, 10f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun trimWritesTheChosenRangeToANewFileAndReturnsIt() {
        val video = Media.mp4(tmp.root, 6)
        val activity = open(video, 1_000, 60_000)
        val frames = activity.findViewById<RecyclerView>(R.id.video_frames_recyclerView)!!
        // The strip is ready once its adapter holds MAX_COUNT_RANGE frames.
        waitFor("the strip's frames") { frames.adapter!!.itemCount == VideoTrimmerUtil.MAX_COUNT_RANGE }

        val width = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH.toFloat()
        // Dragging the end handle from the full width to half of it puts the end near 3000 ms of
        // the 6 s video, while the start stays at 0.
        drag(activity, width, width / 2)
        val cut = activity.findViewById<VideoTrimmerView>(R.id.trimView)!!.cutVideoInfo
        assertEquals(0, cut.startMs)
        assertEquals(3000.0, cut.endMs.toDouble(), 100.0)

        // The screen finishes with RESULT_OK once the trimmed file has been written.
        activity.findViewById<View>(R.id.compose)!!.performClick()
        waitFor("the trimmed file") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val out = File(shadowOf(activity).resultIntent.getStringExtra(VideoTrimActivity.RES_STR_VIDEO_PATH)!!)
        assertNotEquals(video, out)
        // The written file's length matches the chosen range within 0.15 s.
        assertEquals((cut.endMs - cut.startMs) / 1000.0, Media.seconds(out), 0.15)
    }

    @Test
    fun aRangeShorterThanMinTimeIsRefused() {
        val activity = open(Media.mp4(tmp.root, 6), 4_000, 60_000)
        val width = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH.toFloat()
        // A quarter of the strip is about 1.5 s of the 6 s video, which is under the 4 s minimum.
        drag(activity, width, width / 4)

        val cut = activity.findViewById<VideoTrimmerView>(R.id.trimView)!!.cutVideoInfo
        // The range is held at the 4 s minimum instead of following the drag.
        assertEquals(4000.0, (cut.endMs - cut.startMs).toDouble(), 50.0)
        // ToastUtils shows its text in a view of its own
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("裁剪的视频不能短于4秒", toast!!.text.toString())
    }
}
