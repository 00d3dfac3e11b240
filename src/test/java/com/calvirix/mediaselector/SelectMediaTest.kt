/*
 * Tests SelectMediaActivity end to end under Robolectric by playing every screen it starts: the
 * permission dialog, the MatisseActivity picker, the crop screen and the video trimmer. Pictures
 * and videos are first written into the shadow public storage. Each started activity is then built
 * from the intent the previous one asked for, and its result is passed back with receiveResult, as
 * the system would. Every built controller is recorded in opened so that closeScreens can tear
 * them down after each test. waitFor uses real sleeps for work that runs off the main thread.
 */
package com.calvirix.mediaselector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.ui.CommonAlertDialog
import com.calvirix.editor.Media
import com.calvirix.mediaselector.crop_image.PictureCropActivity
import com.calvirix.videotrim.TimeCount
import com.calvirix.videotrim.VideoTrimActivity
import com.calvirix.videotrim.VideoTrimmerUtil
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SelectMediaTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Runs before each test because the field is static and outlives a single test; otherwise a
     * click in one test could make a confirm in the next one be dropped.
     */
    @Before
    fun noRecentClick() {
        // the crop screen's confirm drops a click within 2 s of the last one anywhere in the process
        TimeCount::class.java.getDeclaredField("lastQuickClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun closeScreens() {
        // Reversed so a screen is torn down before the one that started it; screens already
        // destroyed are skipped.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /**
     * Runs only tasks already due on the main looper; it does not move the clock forward to
     * delayed ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        // A sixty-second limit; once it passes, the assertion fails with the description of what
        // was awaited.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // The sleep lets background threads progress, then idling runs the callbacks they
            // posted to the main looper before the condition is checked again.
            Thread.sleep(50)
            idle()
        }
    }

    /** A picture in the gallery (DCIM/Camera), left half red, right half blue. */
    private fun photo(name: String, width: Int, height: Int): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.RED
            fillRect(0, 0, width / 2, height)
            color = Color.BLUE
            // width - width / 2 takes the odd pixel: for 641 px the red half is 320 wide and the
            // blue half 321.
            fillRect(width / 2, 0, width - width / 2, height)
            dispose()
        }
        // The picture goes under DCIM/Camera in the shadow public storage, and the extension of
        // the name chooses the ImageIO format.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/$name")
        file.parentFile!!.mkdirs()
        ImageIO.write(image, name.substringAfterLast('.'), file)
        return file
    }

    /** A 320x240 video with a tone in the gallery (Movies), [seconds] long. */
    private fun video(name: String, seconds: Int): File {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name)
        file.parentFile!!.mkdirs()
        return Media.mp4(file.parentFile!!, seconds, name = name)
    }

    /**
     * Grants both the per-media read permissions and the older storage ones, so the check passes
     * whichever set the code asks for.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The controller is recorded before setup, so closeScreens can still destroy a screen whose
     * setup threw.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    /**
     * Each pair becomes an extra of the start intent through bundleOf; with no pairs the intent
     * carries no extras.
     */
    private fun selectMedia(vararg extras: Pair<String, Any?>): SelectMediaActivity =
        open(SelectMediaActivity::class.java, Intent(app, SelectMediaActivity::class.java).putExtras(bundleOf(*extras)))

    /** The screen [from] asked for last, checked by class, and the request that started it. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): Pair<T, Intent> {
        // nextStartedActivityForResult consumes the request, so a later call sees the next request
        // or null.
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, request.intent.component!!.className)
        return open(cls, request.intent) to request.intent
    }

    /** Hands [screen]'s result back to [from], as the system does when it closes. */
    private fun giveBack(screen: Activity, request: Intent, from: Activity) {
        // The screen must already have called finish, since only then is its result code and
        // intent final.
        assertTrue(screen.isFinishing)
        shadowOf(from).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** Ticks the files with these names in the picker [from] opened, then confirms (or goes back when none). */
    private fun pick(from: Activity, vararg names: String) {
        val (picker, request) = next(from, MatisseActivity::class.java)
        val list = picker.findViewById<LinearLayout>(com.zhihu.matisse.R.id.matisse_list)
        val boxes = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(com.zhihu.matisse.R.id.matisse_check) }
        // Boxes are matched by their text against each file name and clicked in the given order;
        // the multi-select test relies on this order for the returned paths.
        for (name in names) boxes.first { it.text.toString() == name }.performClick()
        // With no names, back leaves the picker, which the caller receives as a cancel.
        if (names.isEmpty()) picker.onBackPressedDispatcher.onBackPressed()
        else picker.findViewById<View>(com.zhihu.matisse.R.id.matisse_apply).performClick()
        giveBack(picker, request, from)
    }

    /**
     * The text of the latest toast's message view, or null when no toast was shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun rgb(image: BufferedImage, x: Int, y: Int) = Color(image.getRGB(x, y))

    @Test
    fun aPickedPictureComesBackCroppedToTheAskedRatio() {
        photo("photo.png", 640, 480)
        val select = selectMedia(
            SelectMediaActivity.ARG_INT_MIME_TYPE to SelectMediaActivity.MIME_IMAGE,
            SelectMediaActivity.ARG_BOOL_NEED_CROP_FRAME to true,
            SelectMediaActivity.ARG_STR_CROP_RATIO_MODE to "1:1")
        idle()
        // the storage permission is asked for through the app's dialog first
        val dialog = select.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as CommonAlertDialog
        assertEquals("我们需要调用您的存储权限，用来访问相册", dialog.binding.tvMsg.text.toString())
        dialog.binding.tvConfirm.performClick()
        idle()
        // The permission request is itself an activity started for result; its names are read back
        // so the answer can list the same permissions.
        val ask = shadowOf(select).nextStartedActivityForResult
        val asked = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granted in the shadow app before the answer is delivered, so any later permission check
        // also passes.
        grantStorage()
        // IntArray(asked.size) is all zeros, which is PERMISSION_GRANTED for every name asked.
        shadowOf(select).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))
        idle()

        pick(select, "photo.png")
        val (crop, request) = next(select, PictureCropActivity::class.java)
        idle()
        crop.findViewById<View>(R.id.iv_success).performClick()
        // The crop is saved off the main thread, so this waits until the crop screen finishes.
        waitFor("the cropped picture") { crop.isFinishing }
        giveBack(crop, request, select)

        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        val out = ImageIO.read(File(shadowOf(select).resultIntent.getStringExtra(SelectMediaActivity.RES_STR_MEDIA_PATH)!!))
        // the largest centred square: a red left and a blue right half
        assertEquals(480, out.width)
        assertEquals(480, out.height)
        // A centred crop starts at x = (640 - 480) / 2 = 80, so output column 5 is source column
        // 85 (red, below 320) and column 475 is source column 555 (blue).
        assertEquals(Color.RED, rgb(out, 5, 240))
        assertEquals(Color.BLUE, rgb(out, 475, 240))
    }

    @Test
    fun whatComesBackIsACacheCopyOrThePickersOwnUriAndAMultiSelectIsNeverCropped() {
        grantStorage()
        val a = photo("a.png", 64, 48)
        val b = photo("b.png", 32, 32)
        val multi = selectMedia(
            SelectMediaActivity.ARG_INT_MIME_TYPE to SelectMediaActivity.MIME_IMAGE,
            SelectMediaActivity.ARG_INT_SELECT_MAX to 2,
            SelectMediaActivity.ARG_BOOL_NEED_CROP_FRAME to true)
        pick(multi, "b.png", "a.png")
        // A crop frame was asked for, yet with two pictures picked no crop screen is started.
        assertNull(shadowOf(multi).nextStartedActivityForResult)
        assertEquals(Activity.RESULT_OK, shadowOf(multi).resultCode)
        val paths = shadowOf(multi).resultIntent.getStringArrayListExtra(SelectMediaActivity.RES_LIST_STR_MEDIA_PATH)!!
        // The paths are cache copies named after the originals, in the order they were ticked
        // rather than by name.
        assertEquals(listOf(File(FileManager.cacheDir, "b.png"), File(FileManager.cacheDir, "a.png")), paths.map(::File))
        // The copy is byte-for-byte equal to the gallery file, so it is not re-encoded.
        assertTrue(b.readBytes().contentEquals(File(paths[0]).readBytes()))

        val ref = selectMedia(
            SelectMediaActivity.ARG_INT_MIME_TYPE to SelectMediaActivity.MIME_IMAGE,
            SelectMediaActivity.ARG_BOOL_ONLY_RESULT_REF to true)
        pick(ref, "a.png")
        // With ARG_BOOL_ONLY_RESULT_REF set, the result is the file Uri of the gallery picture
        // itself, not a cache path.
        assertEquals(Uri.fromFile(a).toString(), shadowOf(ref).resultIntent.getStringExtra(SelectMediaActivity.RES_STR_MEDIA_PATH))
    }

    @Test
    fun nothingComesBackWhenStorageIsRefusedOrThePickerIsLeft() {
        val refused = selectMedia()
        idle()
        (refused.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as CommonAlertDialog)
            .binding.tvCancel.performClick()
        idle()
        assertEquals("请给予存储权限用来访问相册", toast())
        assertTrue(refused.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)

        grantStorage()
        val left = selectMedia()
        // No names, so pick presses back in the picker.
        pick(left)
        assertTrue(left.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).resultCode)
    }

    @Test
    fun onlyTheBoundGivesTheCropFrameInPicturePixelsGrownToWholeOnes() {
        grantStorage()
        photo("wide.png", 641, 480)
        val select = selectMedia(
            SelectMediaActivity.ARG_INT_MIME_TYPE to SelectMediaActivity.MIME_IMAGE,
            SelectMediaActivity.ARG_BOOL_ONLY_RESULT_CROP_BOUND to true,
            SelectMediaActivity.ARG_STR_CROP_RATIO_MODE to "16:9")
        pick(select, "wide.png")
        val (crop, request) = next(select, PictureCropActivity::class.java)
        idle()
        crop.findViewById<View>(R.id.iv_success).performClick()
        // No waitFor here: with only the bound asked for, the crop screen has already finished
        // after this click and idle.
        giveBack(crop, request, select)
        // a 641 px wide 16:9 frame is 360.6 px high, centred: rows 59.7 to 420.3
        assertEquals(Rect(0, 59, 641, 421), shadowOf(select).resultIntent.getParcelableExtra<Rect>(SelectMediaActivity.RES_SER_RECT_AREA))
        assertNull(shadowOf(select).resultIntent.getStringExtra(SelectMediaActivity.RES_STR_MEDIA_PATH))
    }

    @Test
    fun aVideoGoesToTheTrimmerWhenLongerThanTheMaximumComesBackAsItIsWhenNotAndIsRefusedWhenUnreadable() {
        grantStorage()
        video("long.mp4", 5)
        video("short.mp4", 2)
        // The 5 s video is over the 3 s maximum, so the trimmer is started instead of a result
        // coming back.
        val long = selectMedia(SelectMediaActivity.ARG_LONG_MAX_DURATION_MS to 3_000L)
        pick(long, "long.mp4")
        val trim = shadowOf(long).nextStartedActivityForResult.intent
        assertEquals(VideoTrimActivity::class.java.name, trim.component!!.className)
        assertEquals(3_000L, trim.getLongExtra("maxTime", 0))
        assertTrue(trim.getBooleanExtra("noTrimIfNoChanged", false))
        // the minimum goes along only when the caller set one
        assertTrue(!trim.hasExtra("minTime"))

        val short = selectMedia(SelectMediaActivity.ARG_LONG_MAX_DURATION_MS to 3_000L)
        pick(short, "short.mp4")
        assertNull(shadowOf(short).nextStartedActivityForResult)
        // The 2 s video fits the maximum, so its cache copy comes back directly and no trimmer is
        // started.
        assertEquals(File(FileManager.cacheDir, "short.mp4").absolutePath,
            shadowOf(short).resultIntent.getStringExtra(SelectMediaActivity.RES_STR_MEDIA_PATH))

        // a file the player can't open fails there, as on a phone
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "broken.mp4").writeText("no video")
        // The error is registered for the Uri of the cache copy, since that is the file the player
        // is given, not the gallery original.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.fromFile(File(FileManager.cacheDir, "broken.mp4"))),
            IOException("Prepare failed.: status=0x1"))
        val broken = selectMedia()
        pick(broken, "broken.mp4")
        assertEquals("不支持的视频格式，请重新选择", toast())
        assertTrue(broken.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(broken).resultCode)
    }

    @Test
    fun aVideoShorterThanTheMinimumGetsTheTrimmersMessage() {
        grantStorage()
        // A 3 s clip against a 6 s minimum; the message appears only once the trim bar is dragged.
        video("clip.mp4", 3)
        val select = selectMedia(
            SelectMediaActivity.ARG_BOOL_NEED_TRIM_TIME to true,
            SelectMediaActivity.ARG_LONG_MIN_DURATION_MS to 6_000L)
        pick(select, "clip.mp4")
        // Meishe starts with the app's delayed init (after the privacy agreement)
        ProviderManager.get<AppProvider>().delayInit()
        val (trim, request) = next(select, VideoTrimActivity::class.java)
        val bar = trim.findViewById<LinearLayout>(com.calvirix.videotrim.R.id.seekBarLayout)!!.getChildAt(0)
        // The drag starts at the padding plus one frame width and moves to half that x, all at y
        // 10.
        val x = VideoTrimmerUtil.RECYCLER_VIEW_PADDING + VideoTrimmerUtil.VIDEO_FRAMES_WIDTH.toFloat()
        val t = SystemClock.uptimeMillis()
        // All three events share one down time and are sent in DOWN, MOVE, UP order, so the bar
        // sees them as a single drag.
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x / 2, MotionEvent.ACTION_UP to x / 2)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, to, 10f, 0))
        }
        idle()
        assertEquals("裁剪的视频不能短于6秒", toast())

        // unchanged, the video comes back as it is
        trim.findViewById<View>(com.calvirix.videotrim.R.id.compose)!!.performClick()
        giveBack(trim, request, select)
        // The path returned is the cache copy taken at pick time, not a trimmed output.
        assertEquals(File(FileManager.cacheDir, "clip.mp4").absolutePath,
            shadowOf(select).resultIntent.getStringExtra(SelectMediaActivity.RES_STR_MEDIA_PATH))
    }
}
