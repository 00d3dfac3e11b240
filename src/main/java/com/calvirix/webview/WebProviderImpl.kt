package com.calvirix.webview

import android.content.Intent
import androidx.core.os.bundleOf
import com.calvirix.architecture.base.application
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.webview.ui.WebPageActivity

/**
 * Registered for WebProvider in ProviderRegister_webview. Opens WebPageActivity with the extras it
 * reads, "url" and "title".
 */
class WebProviderImpl : WebProvider {

    override fun toWebPage(url: String, title: String) {
        val extras = bundleOf("url" to url, "title" to title)
        val activity = ActivityStack.topActivity
        if (activity != null) {
            activity.toActivity(WebPageActivity::class.java, extras)
        } else {
            // No page of the app is open yet: start from the application in a new task.
            application.startActivity(Intent(application, WebPageActivity::class.java)
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
