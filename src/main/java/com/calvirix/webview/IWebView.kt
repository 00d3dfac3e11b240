package com.calvirix.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of WebPageActivity's layout (binding.webview), with JavaScript and DOM storage on
 * for the pages it shows.
 */
class IWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
