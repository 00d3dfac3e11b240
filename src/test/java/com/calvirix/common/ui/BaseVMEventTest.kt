/*
 * Drives a real WebPageActivity through its view model's loading and close events and checks how
 * the page reacts. The loading dialog shows with or without a message, hides on false and ignores
 * an event posted a second time. The close event finishes the page. After each post the main
 * looper is idled so the observers run before the asserts.
 */
package com.calvirix.common.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.calvirix.architecture.base.event
import com.calvirix.common.R
import com.calvirix.webview.ui.WebPageActivity
import com.calvirix.webview.vm.WebPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseVMEventTest {

    @Test
    fun loadingAndCloseEventsDriveThePageOnce() {
        // a real BaseActivity page that calls attachBaseVMEvent(viewModel) in initView
        val intent = Intent().putExtra("url", "https://example.com/")
        val controller = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup()
        val page = controller.get()
        // ViewModelProvider with the page as owner returns the instance the page attached in
        // initView, so values set here reach the page's observers.
        val vm = ViewModelProvider(page)[WebPageViewModel::class.java]
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        // The event object is kept so it can be posted again later, which shows it is handled only
        // once.
        val show = event(true)
        vm.loadingEvent.value = show
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A boolean event shows the dialog with the text view hidden; the string event below shows
        // the text instead.
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_content)!!.visibility)

        vm.loadingEvent.value = event("Uploading")
        idle()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.tv_content)!!
        assertEquals("Uploading" to View.VISIBLE, text.text.toString() to text.visibility)

        vm.loadingEvent.value = event(false)
        idle()
        assertFalse(dialog.isShowing)
        // an event already handled is not acted on again
        vm.loadingEvent.value = show
        idle()
        assertFalse(dialog.isShowing)

        vm.closePageEvent.value = event(Unit)
        idle()
        assertTrue(page.isFinishing)
        controller.destroy() // leaves the app's ActivityStack as it was
    }
}
