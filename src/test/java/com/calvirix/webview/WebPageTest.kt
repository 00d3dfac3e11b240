/*
 * Checks that asking the WebProvider from ProviderManager for a page starts WebPageActivity, and
 * that the activity built from that same intent loads the URL in its WebView and shows the given
 * title.
 */
package com.calvirix.webview

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.webview.ui.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun toWebPageOpensThePageOnTheUrl() {
        val url = "https://example.com/help.html"
        ProviderManager.get<WebProvider>().toWebPage(url, "Help")

        // The provider's call is observed through the intent it started, taken from the
        // application's shadow and then used to build the activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        // Running the main looper's pending tasks lets a load posted during setup reach the
        // WebView before lastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
        assertEquals("Help", activity.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
