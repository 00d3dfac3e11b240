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
import java.util.UUID

/**
 * 快手扫码授权（线路一）：按 uuid 取授权页，在 WebView 中展示二维码，再按同一个 uuid 轮询认证状态。
 * 授权页打不开或轮询超时时，标题变为“切换线路”，点按后交给 onSwitchLine（线路二是 ScanAuthDialogV3）。
 */
class ScanAuthDialogV2 : BaseDialogFragment<MainDialogScanAuthBinding>() {

    private val viewModel: HomePublishViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    private val uuid = UUID.randomUUID().toString()
    private var pollCount = 0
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
            finish { onAuthCancelled?.invoke() }
        }
        configureWebView()
        viewModel.getAuthQrcodeUrl(uuid) { url ->
            if (finished) return@getAuthQrcodeUrl
            binding.webView.loadUrl(url)
            binding.tvTitle.text = "请使用KS APP扫码"
            schedulePoll()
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
            if (finished) return@postDelayed
            viewModel.getAuthStatus(uuid) { message, account -> onStatus(message, account) }
        }, 3000L)
    }

    private fun onStatus(message: String?, account: KwaiApi.Account?) {
        if (finished) return
        when {
            message == "成功" && account != null -> finish { onAuthSuccess?.invoke(account) }
            message == "认证失败" -> finish { onAuthFailed?.invoke() }
            ++pollCount >= 20 -> offerSwitchLine("二维码已过期")
            else -> schedulePoll()
        }
    }

    private fun offerSwitchLine(reason: String) {
        if (finished) return
        binding.tvTitle.text = "$reason，点此切换线路"
        binding.tvTitle.onClick {
            finish { onSwitchLine?.invoke() }
        }
    }

    /** 只通知一次结果，然后关闭弹窗。 */
    private fun finish(notify: () -> Unit) {
        if (finished) return
        finished = true
        handler.removeCallbacksAndMessages(null)
        notify()
        dismissAllowingStateLoss()
    }

    override fun resize(size: IntArray) {
        size[0] = ScreenUtils.getScreenWidth()
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDestroyView() {
        finished = true
        handler.removeCallbacksAndMessages(null)
        binding.webView.destroy()
        super.onDestroyView()
    }
}
