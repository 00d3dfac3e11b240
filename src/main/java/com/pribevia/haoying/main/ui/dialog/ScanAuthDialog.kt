/*
 * Shows a dialog whose WebView loads the QR-code URL held in qrcodeUrl, sized to the screen width
 * less 80dp. The page-finished callback calls onLoaded the first time that exact URL finishes
 * loading. It closes the dialog once the page reaches a URL containing the callback-with-code
 * path.
 */
package com.pribevia.haoying.main.ui.dialog

import android.annotation.SuppressLint
import android.util.Log
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogScanAuthBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseDialogFragment

class ScanAuthDialog : BaseDialogFragment<MainDialogScanAuthBinding>() {
    /**
     * Must be set before the page finishes loading, or the single notification is lost.
     */
    var onLoaded: (() -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.webViewClient = object : WebViewClient() {

            // Keeps onLoaded to one call even if the same URL finishes again after a reload.
            var finished = false

            override fun onPageFinished(view: WebView?, url: String?) {
                // The query part may carry the OAuth code, so it is kept out of the log
                Log.i("ScanAuthDialog", "onPageFinished: url: ${url?.substringBefore('?')}")
                // This is an exact string comparison, so a redirect that changes the URL means
                // onLoaded never runs.
                if (!finished && url == qrcodeUrl) {
                    finished = true
                    onLoaded?.invoke()
                }
                if (url?.contains("kwai/oauth/callback?code") == true) {
                    dismiss()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        configureWebView()
        // The dialog needs a qrcodeUrl value, because a null one throws here.
        binding.webView.loadUrl(qrcodeUrl!!)
        binding.tvClose.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() = Unit

    override fun onDestroyView() {
        // The WebView is destroyed before the base teardown runs.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.main_dialog_scan_auth

    override fun resize(size: IntArray) {
        // For example, a 1080px-wide screen at density 3 gives 1080 − 240 = 840px.
        size[0] = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80f)
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
    }

    private val qrcodeUrl: String? by stringArg()
}
