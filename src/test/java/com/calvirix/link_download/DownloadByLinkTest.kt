/*
 * Drives the download-by-link dialog under Robolectric. Each test starts StubServer, shows the
 * dialog through DownloadByLinkInstance, puts text on the clipboard and presses OK. It then checks
 * three things the dialog reports back: the loading callbacks it recorded, the path handed to the
 * success callback, and any toast. idleMainUntil lets the parse and download that run off the main
 * thread finish before anything is asserted.
 */
package com.calvirix.link_download

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.ui.DownloadByLinkDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadByLinkTest {

    /**
     * JUnit builds a new instance for each test method, so the host activity, the loading log and
     * the path start fresh in every test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Each loading callback is appended as (show, message), so the order of showing and hiding can
     * be asserted as one list.
     */
    private val loading = mutableListOf<Pair<Boolean, String>>()
    /**
     * Set only by the success callback, so it stays null when nothing is downloaded.
     */
    private var path: String? = null

    /** opens the dialog the app's way and presses OK on [link] */
    private fun submit(link: String) {
        DownloadByLinkInstance.show(activity.supportFragmentManager, { show, msg -> loading += show to msg }) { path = it }
        // Showing a dialog fragment is asynchronous, so the looper is idled before the dialog is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("downloadByLink") as DownloadByLinkDialog
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("share", link))
        // The clip is set before tvCopy is clicked so that this click reads the link into the
        // dialog; OK then submits that text.
        dialog.binding.tvCopy.performClick()
        dialog.binding.tvOk.performClick()
        // Idling runs only what is already queued on the main looper, so work still running
        // elsewhere must be awaited with idleMainUntil.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pastedShareLinkDownloadsTheVideoIntoTheCache() {
        StubServer.startIfNeeded()
        submit("3.56 复制打开抖音，看看【海边的日落】 https://v.douyin.com/iRNBho6u/ 07/28")
        // The download finishes off the main thread; this polls until the success callback has set
        // path.
        idleMainUntil { path != null }

        val video = File(path!!)
        assertEquals(File(activity.externalCacheDir, "file_cache"), video.parentFile)
        // In an MP4 file, bytes 4 to 7 hold the ftyp box type, so this checks the content as well
        // as the file name.
        assertTrue(video.name.endsWith(".mp4") && String(video.readBytes(), 4, 4, Charsets.US_ASCII) == "ftyp")
        assertEquals(listOf(true to "解析链接中", false to ""), loading)
    }

    @Test
    fun anEmptyLinkIsIgnoredAndTextWithoutALinkIsRefused() {
        StubServer.startIfNeeded()
        submit("")
        // An empty clip makes OK do nothing at all: not even the loading state is shown.
        assertEquals(emptyList<Pair<Boolean, String>>(), loading)

        submit("没有链接的文字")
        // Text without a link still shows and then hides the loading state, giving two entries,
        // before the error toast appears.
        idleMainUntil { loading.size == 2 }
        assertEquals(listOf(true to "解析链接中", false to ""), loading)
        assertEquals("链接解析异常",
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertNull(path)
    }
}
