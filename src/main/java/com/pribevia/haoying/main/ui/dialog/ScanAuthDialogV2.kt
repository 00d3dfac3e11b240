/*
 * Runs a server-side scan login in a dialog. It creates an auth session, shows the session's QR
 * code in a WebView, then polls the session status on the main-thread handler until a final state
 * or a retry limit. The fields sessionId, pollCount and finished are shared by all the async
 * callbacks. finished is checked first in each one, so answers that arrive after the dialog has
 * closed are ignored. Every ending goes through finish, or through onDestroyView, which notifies
 * nobody.
 */
package com.pribevia.haoying.main.ui.dialog

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogScanAuthBinding
import com.pribevia.haoying.main.net.KwaiApi
import com.pribevia.haoying.main.vm.HomePublishViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.common.CommonKVOwner
import com.google.gson.JsonObject

/**
 * 快手扫码授权（线路一）：创建服务端认证会话，在 WebView 中展示会话的二维码，再轮询会话状态；成功时把账号和
 * Cookie 存到本地（发布页的账号列表读本地）。二维码取不到或轮询超时时，标题变为“切换线路”，点按后交给
 * onSwitchLine（线路二是 ScanAuthDialogV3）。
 */
class ScanAuthDialogV2 : BaseDialogFragment<MainDialogScanAuthBinding>() {

    private val viewModel: HomePublishViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    private var sessionId: String? = null
    /**
     * Counts status answers that were neither success nor a final failure, including null answers
     * from a failed request.
     */
    private var pollCount = 0
    /**
     * Set by finish and by onDestroyView. Once true, no poll, QR load or switch-line prompt runs
     * again.
     */
    private var finished = false

    /** 认证成功的回调，参数为认证得到的账号 */
    var onAuthSuccess: ((KwaiApi.Account) -> Unit)? = null
    /** 认证失败的回调 */
    var onAuthFailed: (() -> Unit)? = null
    /** 用户关闭弹窗的回调 */
    var onAuthCancelled: (() -> Unit)? = null
    /** 用户选择切换到另一条线路的回调 */
    var onSwitchLine: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.main_dialog_scan_auth

    override fun initData() = Unit

    override fun initView() {
        binding.ivCover.visibility = View.GONE
        binding.ivQRCode.visibility = View.GONE
        binding.tvTitle.text = "正在获取二维码..."
        binding.tvClose.onClick {
            finish {
                // sessionId is still null if the user closes the dialog before the session exists,
                // so there is nothing to cancel then.
                sessionId?.let { viewModel.cancelServerAuthSession(it) }
                onAuthCancelled?.invoke()
            }
        }
        configureWebView()
        viewModel.createServerAuthSession { created, error ->
            val id = created?.sessionId
            // No poll is scheduled on this path, so the dialog waits until the user taps the title
            // or closes the dialog.
            if (id.isNullOrBlank()) return@createServerAuthSession offerSwitchLine(error ?: "二维码加载失败")
            sessionId = id
            viewModel.getServerAuthQrCode(id) { qrCode, qrError ->
                val image = qrCode?.qrcodeBase64
                if (image.isNullOrBlank()) return@getServerAuthQrCode offerSwitchLine(qrError ?: "二维码加载失败")
                // This check comes after the blank-image check, but offerSwitchLine also returns
                // early once finished is set.
                if (finished) return@getServerAuthQrCode
                // The code comes as a data: URL of the picture, which the WebView shows as a page.
                binding.webView.loadUrl(image)
                binding.tvTitle.text = "请使用KS APP扫码"
                schedulePoll()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only a failed main page counts; a missing picture inside the page does not.
                if (request?.isForMainFrame == true) offerSwitchLine("二维码加载失败")
            }
        }
    }

    /** 每 3 秒查一次，最多 20 次（约一分钟），与 PublishFragment 的轮询相同。 */
    private fun schedulePoll() {
        handler.postDelayed({
            val id = sessionId
            if (finished || id == null) return@postDelayed
            // The error argument is dropped. A null status falls through onStatus to the retry
            // count like a pending one.
            viewModel.getServerAuthStatus(id) { status, _ -> onStatus(status) }
        }, 3000L)
    }

    private fun onStatus(status: KwaiApi.AuthSessionStatus?) {
        if (finished) return
        when {
            status?.status == "SUCCESS" -> {
                val account = saveAccount(status)
                finish { if (account != null) onAuthSuccess?.invoke(account) else onAuthFailed?.invoke() }
            }
            // A null status makes the left side null, which is not in the set, so it reaches the
            // retry branch.
            status?.status in setOf("FAILED", "EXPIRED", "CANCELLED") -> finish { onAuthFailed?.invoke() }
            // This is a pre-increment, so the 20th non-final answer stops the polling. For
            // example, when pollCount is 19, ++pollCount gives 20 and the switch prompt is shown
            // instead of another poll.
            ++pollCount >= 20 -> offerSwitchLine("二维码已过期")
            else -> schedulePoll()
        }
    }

    /** 把账号和 Cookie 存到本地，与 ScanAuthDialogV3 相同；凭据不全时返回 null。 */
    private fun saveAccount(status: KwaiApi.AuthSessionStatus): KwaiApi.Account? {
        val account = status.account ?: return null
        val cookie = status.credential?.cookie
        // Returning null here makes onStatus report onAuthFailed even though the server said
        // SUCCESS.
        if (account.userId == 0L || cookie.isNullOrBlank()) return null
        CommonKVOwner.addKwaiUser(account.userId.toString(), JsonObject().apply {
            addProperty("userId", account.userId.toString())
            addProperty("nickName", account.nickName ?: "")
            addProperty("avatar", account.avatar ?: "")
            addProperty("fans", account.fans)
            addProperty("cookie", cookie)
        })
        return KwaiApi.Account(id = account.id, userId = account.userId, accessToken = status.credential?.accessToken,
            nickName = account.nickName, fans = account.fans, avatar = account.avatar)
    }

    private fun offerSwitchLine(reason: String) {
        if (finished) return
        binding.tvTitle.text = "$reason，点此切换线路"
        // Each call replaces the title's click listener. If a poll is still scheduled, polling
        // keeps running behind the prompt.
        binding.tvTitle.onClick {
            finish { onSwitchLine?.invoke() }
        }
    }

    /** 只通知一次结果，然后关闭弹窗。 */
    private fun finish(notify: () -> Unit) {
        if (finished) return
        finished = true
        // Drops any pending poll so that no status request is sent after the result has been
        // reported.
        handler.removeCallbacksAndMessages(null)
        notify()
        // The callback runs before the dismiss, while the dialog's fields are still valid.
        dismissAllowingStateLoss()
    }

    override fun resize(size: IntArray) {
        size[0] = ScreenUtils.getScreenWidth()
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDestroyView() {
        // Closing this way (rotation or a parent dismiss) notifies none of the callbacks. It only
        // stops polling before the WebView is destroyed.
        finished = true
        handler.removeCallbacksAndMessages(null)
        binding.webView.destroy()
        super.onDestroyView()
    }
}
