/*
 * Gets a fresh session cookie for cp.kuaishou.com by loading saved cookies into the shared
 * CookieManager, then loading a pass-token login URL in an offscreen WebView and reading the
 * cookies that result. refresh lets one caller in at a time and returns the stored cookie if the
 * last success was recent. Otherwise it runs refreshOnMain on the main thread. refreshOnMain
 * suspends until a finished page leaves valid cookies, until the 14.5 s fallback fires, or until
 * the 15 s timeout or a cancellation. In each case doneOnMain tears the WebView down at most once.
 * lastRefreshTime and the process-wide CookieManager are shared across calls.
 */
package com.pribevia.haoying.main.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.Utils
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.net.URLEncoder

object KuaishouCpTokenRefresher {

    /**
     * Callers queue here, so parallel refreshes never build two WebViews, and a waiting caller can
     * reuse the cookie the previous caller just obtained.
     */
    private val mutex = Mutex()
    /**
     * Milliseconds of the last successful refresh. At 0 the reuse window always fails, because now
     * minus 0 is far above 10 000.
     */
    private var lastRefreshTime = 0L

    /**
     * Returns the cookie string holding both tokens, or null. A null or blank savedCookie leaves
     * only the cookies already stored in CookieManager.
     */
    suspend fun refresh(savedCookie: String?): String? = mutex.withLock {
        val now = System.currentTimeMillis()
        val existingCookie = getCpCookieOnMain()
        // Reuse the current cookie if it is valid and was refreshed less than 10 seconds ago
        if (now - lastRefreshTime < 10_000L && isValidCpCookie(existingCookie)) {
            return@withLock existingCookie
        }

        // CookieManager and WebView are touched only on the main thread.
        val refreshedCookie = withContext(Dispatchers.Main) {
            refreshOnMain(savedCookie)
        }
        if (isValidCpCookie(refreshedCookie)) {
            // The timestamp is taken after the refresh, so the 10 s window counts from when it
            // finished.
            lastRefreshTime = System.currentTimeMillis()
            refreshedCookie
        } else {
            null
        }
    }

    private suspend fun getCpCookieOnMain(): String? {
        return withContext(Dispatchers.Main) {
            CookieManager.getInstance().getCookie("https://cp.kuaishou.com/")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private suspend fun refreshOnMain(savedCookie: String?): String? {
        // On expiry this cancels the suspension below and yields null. The cancellation handler
        // then destroys the WebView.
        return withTimeoutOrNull(15_000L) {
            suspendCancellableCoroutine { continuation ->
                val handler = Handler(Looper.getMainLooper())
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                applyCookies(cookieManager, savedCookie)

                val webView = WebView(Utils.getApp()).apply {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        allowFileAccess = false
                        setSupportZoom(false)
                        builtInZoomControls = false
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }
                }

                // Blocks a second teardown, for example a late onPageFinished after success, or
                // the fallback calling doneOnMain after its own successful check.
                var finished = false
                fun doneOnMain(cookie: String?) {
                    if (finished) return
                    finished = true
                    // Drops the pending 14.5 s runnable so it cannot fire after completion.
                    handler.removeCallbacksAndMessages(null)
                    cookieManager.flush()
                    webView.stopLoading()
                    // Swaps in a plain client so later callbacks from the dying WebView no longer
                    // reach checkCookie.
                    webView.webViewClient = WebViewClient()
                    webView.removeAllViews()
                    webView.destroy()
                    // After a timeout or cancellation the continuation is no longer active, so
                    // resume is skipped.
                    if (continuation.isActive) {
                        continuation.resume(cookie)
                    }
                }

                fun checkCookie(tag: String) {
                    val cpCookie = cookieManager.getCookie("https://cp.kuaishou.com/")
                    if (isValidCpCookie(cpCookie)) {
                        Log.d("KuaishouCpTokenRefresher", "refresh success: $tag")
                        doneOnMain(cpCookie)
                    }
                }

                webView.webViewClient = object : WebViewClient() {
                    // Runs for every page in the redirect chain, so the cookies are checked after
                    // each hop.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        Log.d("KuaishouCpTokenRefresher", "refresh page finished: $url")
                        checkCookie(url.orEmpty())
                    }
                }

                // The cancellation handler may run off the main thread, so teardown is posted to
                // the main looper.
                continuation.invokeOnCancellation {
                    handler.post {
                        doneOnMain(null)
                    }
                }

                // Last check shortly before the overall timeout, then give up
                handler.postDelayed({
                    // If this check succeeds, finished is already set and the next call does
                    // nothing.
                    checkCookie("timeout-check")
                    doneOnMain(null)
                }, 14_500L)

                webView.loadUrl(buildPassTokenUrl())
            }
        }
    }

    /**
     * Builds a chain in which the passToken endpoint calls back the sts endpoint, whose followUrl
     * is the profile page. Each nesting level encodes its inner URL again, so the innermost URLs
     * are encoded more than once.
     */
    private fun buildPassTokenUrl(): String {
        val cpUrl = "https://cp.kuaishou.com/profile"
        val followUrl =
            "https://cp.kuaishou.com/rest/infra/sts?followUrl=${urlEncode(cpUrl)}&setRootDomain=true"
        val loginUrl =
            "https://passport.kuaishou.com/pc/account/login?sid=kuaishou.web.cp.api&callback=${urlEncode(followUrl)}"
        return "https://id.kuaishou.com/pass/kuaishou/login/passToken?sid=kuaishou.web.cp.api&callback=${urlEncode(
            followUrl
        )}&__loginPage=${urlEncode(loginUrl)}"
    }

    private fun applyCookies(cookieManager: CookieManager, savedCookie: String?) {
        if (savedCookie.isNullOrBlank()) return
        // For example, "a=1; b ; c=2" becomes ["a=1", "c=2"]. Fragments without '=' are dropped.
        val parts = savedCookie.split(";").map { it.trim() }.filter { it.contains("=") }
        val urls = listOf(
            "https://kuaishou.com",
            "https://cp.kuaishou.com",
            "https://id.kuaishou.com",
            "https://passport.kuaishou.com"
        )
        // Each name=value pair is set on all four hosts.
        parts.forEach { cookie ->
            urls.forEach { url ->
                cookieManager.setCookie(url, cookie)
            }
        }
        cookieManager.flush()
    }

    /**
     * A plain substring test for both cookie names. Their values are not examined.
     */
    fun isValidCpCookie(cookie: String?): Boolean {
        if (cookie.isNullOrBlank()) return false
        return cookie.contains("kuaishou.web.cp.api_st=") &&
            cookie.contains("kuaishou.web.cp.api_ph=")
    }

    /**
     * Uses form encoding, so a space becomes '+'.
     */
    private fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
