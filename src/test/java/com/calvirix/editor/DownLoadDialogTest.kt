/*
 * Shows DownLoadDialog on a bare AppCompatActivity and checks its message and its progress set
 * from another thread. Cancel fires the callback, resets the progress and closes the dialog. A
 * dialog built without a callback hides cancel and shows a default message when given null.
 */
package com.calvirix.editor

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvirix.editor.dialog.CircleProgressView
import com.calvirix.editor.dialog.DownLoadDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownLoadDialogTest {

    @Test
    fun showsTheProgressADownloadSendsAndCancels() {
        // use closes the ActivityController when the block ends, which tears the activity down
        // even if an assert fails.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { page ->
            var cancelled = false
            val dialog = DownLoadDialog(page.get()) { cancelled = true }
            dialog.show()
            dialog.setMessage("正在下载素材")
            // a download reports from its own thread
            Thread { dialog.setProgress(40) }.apply { start() }.join()
            // The progress reaches the view only after the background thread's update is handled,
            // so Media.waitFor polls until it reads 40.
            Media.waitFor("the progress") { dialog.findViewById<CircleProgressView>(R.id.progress_bar).progress == 40f }
            assertEquals("正在下载素材", dialog.findViewById<TextView>(R.id.messageTv).text.toString())

            dialog.findViewById<View>(R.id.cancelTv).performClick()
            assertTrue(cancelled)
            assertEquals(0f, dialog.findViewById<CircleProgressView>(R.id.progress_bar).progress)
            assertFalse(dialog.isShowing)

            // A null callback leaves the cancel button hidden.
            val noCancel = DownLoadDialog(page.get(), null)
            noCancel.show()
            assertEquals(View.GONE, noCancel.findViewById<View>(R.id.cancelTv).visibility)
            noCancel.setMessage(null)
            assertEquals("正在处理，请稍候", noCancel.findViewById<TextView>(R.id.messageTv).text.toString())
            noCancel.dismiss()
        }
    }
}
