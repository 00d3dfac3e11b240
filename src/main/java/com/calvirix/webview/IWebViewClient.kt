/*
 * Intercepts every navigation in both override variants and sends it to openUrl. URLs starting
 * with the payment scheme prefix go to an external app through ACTION_VIEW. Other http(s) URLs
 * load in the same WebView, with a referer header when one was given. Any other URL is dropped,
 * since both overrides return true.
 */
package com.calvirix.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

internal class IWebViewClient(webView: IWebView, private val context: Context, private val refererUrl: String?) : WebViewClient() {
    private fun openUrl(view: WebView?, url: String?) {
        url ?: return
        val headers = hashMapOf<String, String>()
        // The header map stays empty when no referer was supplied.
        if (refererUrl != null) {
            headers["referer"] = refererUrl
        }
        when {
            url.startsWith("weixin://wap/pay?") -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }

            // The "http" prefix also matches https URLs.
            url.startsWith("http") -> {
                view?.loadUrl(url, headers)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        openUrl(view, url)
        return true
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        openUrl(view, request.url.toString())
        return true
    }
}
