/*
 * Opens VideoCropMainActivity with intent extras and checks the crop box over the video, a drag of
 * that box, and the result the page returns. Every controller is kept in opened so that teardown
 * can destroy those still alive. cropBox waits for the thumbnail strip before handing back the
 * box; result waits for the page to finish and checks RESULT_OK before returning its result
 * intent. The boxes are compared in video pixels, and written videos are measured with ffprobe.
 */
package com.calvirix.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.isseiaoki.simplecropview.CropImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoCropTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Stays empty when a test opens nothing, in which case close does nothing.
     */
    private val opened = mutableListOf<ActivityController<VideoCropMainActivity>>()

    @After
    fun close() = opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    private fun open(vararg extras: Pair<String, Any>): VideoCropMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoCropMainActivity::class.java)
        // Boolean and Int extras keep their types; anything else, such as the ratio strings and
        // the video path, is put as a String through toString.
        for ((k, v) in extras) when (v) {
            is Boolean -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            else -> intent.putExtra(k, v.toString())
        }
        // setup takes the activity through create, start and resume before the controller is
        // recorded for close.
        return Robolectric.buildActivity(VideoCropMainActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /** The video's crop box once the strip's frames are in. */
    private fun cropBox(activity: Activity): CropImageView {
        val strip = activity.findViewById<LinearLayout>(R.id.thumb_list)
        Media.waitFor("the frame strip") { strip.childCount > 0 }
        return activity.findViewById(R.id.iv_cover)
    }

    /** Drags from the box's centre by [dx] px. */
    private fun drag(box: CropImageView, dx: Float) {
        val x = box.mFrameRect.centerX()
        val y = box.mFrameRect.centerY()
        // All three events share one down time and event time, so the move happens with no elapsed
        // time between them.
        val t = SystemClock.uptimeMillis()
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            box.dispatchTouchEvent(MotionEvent.obtain(t, t, action, to, y, 0))
        }
    }

    private fun result(activity: Activity): Intent {
        // isFinishing turns true once the page calls finish, which happens after any compose work
        // it does.
        Media.waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun nextWritesTheVideoCroppedToTheMovedBox() {
        val video = Media.mp4(tmp.root, 3)
        val activity = open("videoUri" to video.absolutePath, "ratio" to "1:1")
        val box = cropBox(activity)
        // a 320x240 video: the square box is 240 px of it, centred, and moves 32 video px to the left
        assertEquals(Rect(40, 0, 280, 240), box.cropRect)
        // mFrameRect is measured in view pixels, so its width over the box's 240 video pixels
        // gives view pixels per video pixel; -32 of them moves cropRect from 40..280 to 8..248.
        drag(box, -32f * box.mFrameRect.width() / 240)
        assertEquals(Rect(8, 0, 248, 240), box.cropRect)

        activity.findViewById<View>(R.id.compose).performClick()
        val out = File(result(activity).getStringExtra("cropVideoPath")!!)
        // The written video is 240x240, the size of the moved crop box.
        assertEquals(240 to 240, Media.size(out))
        assertEquals(3.0, Media.seconds(out), 0.2)
        assertEquals(listOf("video", "audio"), Media.streams(out))
    }

    @Test
    fun justInfoGivesBackOnlyTheBox() {
        val video = Media.mp4(tmp.root, 2)
        // For 16:9 on a 320x240 video, the box takes the full width of 320 and a height of 320 × 9
        // / 16 = 180, centred at (240 − 180) / 2 = 30, which gives Rect(0, 30, 320, 210).
        val activity = open("videoUri" to video.absolutePath, "ratio" to "16:9", "justInfo" to true, "showNext" to true)
        cropBox(activity)
        activity.findViewById<View>(R.id.tv_next).performClick()
        val result = result(activity)
        assertEquals(Rect(0, 30, 320, 210), result.getParcelableExtra<Rect>("cropArea"))
        // With justInfo only the box comes back, and no cropped video path is set.
        assertFalse(result.hasExtra("cropVideoPath"))
    }

    @Test
    fun maxLimitScalesTheLongerSideDownToIt() {
        // For 4:3 on 640x360, the box is 480x360; with maxLimit 240 the longer side scales to 240,
        // which gives 240x180.
        val activity = open("videoUri" to Media.mp4(tmp.root, 2, 640, 360).absolutePath, "ratio" to "4:3", "maxLimit" to 240)
        cropBox(activity)
        activity.findViewById<View>(R.id.compose).performClick()
        // the 480x360 box of the 640x360 video, its longer side down to 240
        assertEquals(240 to 180, Media.size(File(result(activity).getStringExtra("cropVideoPath")!!)))
    }

    @Test
    fun withoutAVideoThePageCloses() {
        // Without a videoUri extra, the page is already finishing when setup returns, and it has
        // shown its error toast.
        assertTrue(open().isFinishing)
        assertEquals("文件打开失败", toast())
    }

    /**
     * The !! makes the test fail when no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
}
