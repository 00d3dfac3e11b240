/*
 * Runs a scan-to-log-in dialog backed by a server session. It first clears the WebView cookies,
 * then creates a session, then polls for a QR image until one decodes. After that it polls the
 * auth status until it gets success or a terminal failure. Every network callback is posted onto
 * one main-looper handler, and the shared flags allow at most one QR or status request in flight
 * and block any work after the flow ends. On success the account and credentials are saved to
 * CommonKVOwner before onAuthSuccess fires; on any other exit the server session is cancelled at
 * most once.
 */
package com.pribevia.haoying.main.ui.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogScanAuthBinding
import com.pribevia.haoying.main.net.KwaiApi
import com.pribevia.haoying.main.vm.HomePublishViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.JsonObject
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.ui.BaseDialogFragment

class ScanAuthDialogV3 : BaseDialogFragment<MainDialogScanAuthBinding>() {

    private val viewModel : HomePublishViewModel by viewModels()
    /**
     * All delayed polls and callback bodies run on this main-looper handler, so every flag is read
     * and written on one thread, and stopPolling can drop all queued work at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 服务端认证会话 ID，创建成功后才会存在
     */
    private var sessionId: String? = null

    /**
     * 服务端会话过期时间戳，单位毫秒
     */
    private var sessionExpiresAt: Long = 0

    /**
     * 二维码和状态轮询间隔，单位毫秒
     */
    private var pollIntervalMs: Long = 1500

    /**
     * 记录当前是否存在二维码请求；避免接口刚返回时又被 handler 堆出并发轮询
     */
    private var qrRequestPending = false

    /**
     * 记录当前是否存在状态请求；保持同一时间最多一个请求
     */
    private var statusRequestPending = false

    /**
     * 连续请求失败次数，请求成功返回后清零
     */
    private var failureCount = 0

    /**
     * 已经成功展示服务端二维码后，不再请求二维码
     */
    private var qrShown = false

    /**
     * 服务端返回认证成功并完成账号解析/Cookie 持久化后置为 true
     */
    private var authSucceeded = false

    /**
     * 服务端认证失败、服务端返回取消或客户端请求失败/超时时置为 true
     */
    private var authFailed = false

    /**
     * 弹窗已经关闭后，避免异步接口继续 post UI 回调
     */
    private var dismissed = false

    /**
     * 防止页面销毁、过期等多个分支重复通知服务端取消
     */
    private var cancelSent = false

    /** 认证成功的回调，参数为认证得到的账号 */
    var onAuthSuccess: ((KwaiApi.Account) -> Unit)? = null
    /** 认证失败的回调 */
    var onAuthFailed: (() -> Unit)? = null
    /**
     * Invoked only from closeDialog and only if the flow had not already failed; a failure reports
     * through onAuthFailed instead.
     */
    var onAuthCancelled: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.main_dialog_scan_auth

    override fun initView() {
        // Only ivQRCode is made visible later, by showQrCode; webView is never shown here and is
        // only destroyed in onDestroyView.
        binding.webView.visibility = View.GONE
        binding.ivCover.visibility = View.GONE
        binding.ivQRCode.visibility = View.GONE
        binding.tvTitle.text = "正在获取二维码..."

        binding.tvClose.onClick {
            closeDialog()
        }

        // 先清理 WebView 旧 Cookie，再创建认证会话
        clearCookiesThen {
            createSession()
        }
    }

    override fun resize(size: IntArray) {
        // The base class passes in a two-element size array; this fills it with the full screen
        // width and MATCH_PARENT height.
        size[0] = ScreenUtils.getScreenWidth()
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDestroyView() {
        // The session that produced the credentials must not be cancelled after success; other
        // exits release it, and cancelSent turns a repeat cancel into a no-op.
        if (!authSucceeded) {
            cancelServerSession()
        }
        // After this, any network callback that posts later returns at its isFinished check
        // instead of touching the destroyed binding.
        dismissed = true
        stopPolling()
        binding.webView.destroy()
        super.onDestroyView()
    }

    /**
     * 创建服务端扫码会话，成功后立即请求二维码，失败时展示错误
     */
    private fun createSession() {
        if (isFinished()) return
        viewModel.createServerAuthSession { result, error ->
            handler.post {
                if (isFinished()) return@post
                // A null result and a blank id are both treated as a failed creation.
                if (result == null || result.sessionId.isNullOrBlank()) {
                    showError(error ?: "创建认证会话失败")
                    return@post
                }
                // 保存会话 ID、过期时间和轮询间隔后立即拉二维码
                sessionId = result.sessionId
                sessionExpiresAt = result.expiresAt
                // Example: a server interval of 300 becomes 1000, 8000 becomes 5000, and 2000 is
                // kept.
                pollIntervalMs = result.pollIntervalMs.coerceIn(1000L, 5000L)
                requestQrCode()
            }
        }
    }

    /**
     * 轮询服务端二维码接口；展示成功后切到状态轮询，二维码过期或多次请求失败时结束流程
     */
    private fun requestQrCode() {
        val currentSessionId = sessionId ?: return
        // qrShown stops QR polling once an image is on screen; qrRequestPending keeps an extra
        // scheduled poll from starting a second request.
        if (isFinished() || qrShown || qrRequestPending) return
        if (isQrExpired()) {
            showError("二维码已过期，请重新认证")
            return
        }
        qrRequestPending = true
        viewModel.getServerAuthQrCode(currentSessionId) { qrCode, error ->
            handler.post {
                // The pending flag is cleared before the isFinished check, so it never stays set
                // after a response arrives.
                qrRequestPending = false
                if (isFinished()) return@post
                if (qrCode == null) {
                    // Each failed response counts toward the limit of three consecutive failures;
                    // below that limit it schedules another QR poll.
                    retryOrFail(error ?: "获取二维码失败", ::scheduleQrPoll)
                    return@post
                }
                // 请求成功返回即清零失败计数；FAILED/EXPIRED/CANCELLED 状态视为认证失败
                failureCount = 0
                if (qrCode.status in failedStatuses) {
                    showError(qrCode.failureReason ?: failureMessage(qrCode.status))
                    return@post
                }
                // Only a successful decode moves the flow to status polling. qrShown then blocks
                // further QR requests, so this branch runs once.
                if (!qrCode.qrcodeBase64.isNullOrBlank() && showQrCode(qrCode.qrcodeBase64)) {
                    qrShown = true
                    binding.tvTitle.text = "请使用KS APP扫码"
                    requestStatus()
                } else {
                    // 二维码尚不可用或解码失败时按 interval 继续轮询
                    scheduleQrPoll()
                }
            }
        }
    }

    /**
     * 轮询服务端认证状态；成功结果会先持久化账号 Cookie，再通知外部
     */
    private fun requestStatus() {
        val currentSessionId = sessionId ?: return
        if (isFinished() || statusRequestPending) return
        if (isQrExpired()) {
            showError("二维码已过期，请重新认证")
            return
        }
        statusRequestPending = true
        viewModel.getServerAuthStatus(currentSessionId) { result, error ->
            handler.post {
                // Cleared before any early return, for the same reason as in requestQrCode.
                statusRequestPending = false
                if (isFinished()) return@post
                if (result == null) {
                    retryOrFail(error ?: "查询认证状态失败", ::scheduleStatusPoll)
                    return@post
                }
                failureCount = 0
                // CONFIRMED means the code was scanned but not yet confirmed. Any status not
                // listed here is polled again at the same interval.
                when (result.status) {
                    "SUCCESS" -> handleAuthSuccess(result)
                    "CONFIRMED" -> {
                        binding.tvTitle.text = "已扫码，请在KS APP中确认"
                        scheduleStatusPoll()
                    }
                    in failedStatuses -> showError(result.failureReason ?: failureMessage(result.status))
                    else -> scheduleStatusPoll()
                }
            }
        }
    }

    /**
     * 服务端成功后完善账号信息，并把 userId、Cookie 和业务 token 持久化到应用私有 KV。
     */
    private fun handleAuthSuccess(result: KwaiApi.AuthSessionStatus) {
        val account = result.account
        val credential = result.credential
        val cookie = credential?.cookie
        val userInfoToken = credential?.accessToken
        // All four values are required: an account with a non-zero userId, plus a non-blank cookie
        // and access token. Without them the flow goes down the error path, which also cancels the
        // session.
        if (account == null || account.userId == 0L || cookie.isNullOrBlank() || userInfoToken.isNullOrBlank()) {
            showError("认证凭据不完整，请重新认证")
            return
        }
        // 将认证返回的账号和凭据保存到本地
        val userId = account.userId.toString()
        // The entry is keyed by the decimal userId; a missing nickname or avatar is stored as an
        // empty string.
        CommonKVOwner.addKwaiUser(userId, JsonObject().apply {
            addProperty("userId", userId)
            addProperty("nickName", account.nickName ?: "")
            addProperty("avatar", account.avatar ?: "")
            addProperty("fans", account.fans)
            addProperty("accessToken", userInfoToken)
            addProperty("apiPh", credential?.apiPh ?: "")
            addProperty("cookie", cookie)
        })
        // Set before dismissing, so onDestroyView skips the cancel and isFinished stops any
        // callback that is still queued.
        authSucceeded = true
        stopPolling()
        binding.ivQRCode.visibility = View.GONE
        dismissAllowingStateLoss()
        // The host gets the server account with the credential token. The cookie and apiPh are
        // kept only in the KV store.
        onAuthSuccess?.invoke(
            KwaiApi.Account(
                id = account.id,
                userId = account.userId,
                accessToken = userInfoToken,
                nickName = account.nickName,
                fans = account.fans,
                avatar = account.avatar
            )
        )
    }

    /**
     * 解码服务端二维码 Base64 并展示，解码失败返回 false
     */
    private fun showQrCode(base64: String): Boolean {
        val bitmap = runCatching {
            // Only the text after the first comma is decoded, so a prefix such as
            // "data:image/png;base64," is dropped. An input with no comma gives blank content, and
            // the method returns false.
            val content = base64.substringAfter(",", "")
            if (content.isBlank()) null
            else {
                // An invalid Base64 string throws, and runCatching turns that into null.
                // decodeByteArray returns null for bytes that are not an image.
                val bytes = Base64.decode(content, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }.getOrNull()
        // 解码失败时由调用方继续轮询
        if (bitmap == null) {
            Log.w("ScanAuthDialogV3", "Failed to decode server QR code")
            return false
        }
        binding.ivQRCode.setImageBitmap(bitmap)
        binding.ivQRCode.visibility = View.VISIBLE
        return true
    }

    /**
     * 服务端状态失败时展示本地兜底文案；可选字段只在服务端没有给文案时使用
     */
    private fun failureMessage(status: String): String {
        // Used only when the server sent no failureReason of its own.
        return when (status) {
            "EXPIRED" -> "二维码已过期，请重新认证"
            "CANCELLED" -> "认证已取消"
            else -> "认证失败，请重试"
        }
    }

    /**
     * 用户主动关闭扫码弹窗：停止轮询并通知服务端取消本次认证会话，未失败时回调取消
     */
    private fun closeDialog() {
        // Closing after a failure is still allowed. The cancel call is then a no-op because it was
        // already sent, and onAuthCancelled is skipped.
        if (dismissed || authSucceeded) return
        dismissed = true
        stopPolling()
        cancelServerSession()
        if (!authFailed) {
            onAuthCancelled?.invoke()
        }
        dismissAllowingStateLoss()
    }

    /**
     * 取消服务端扫码会话，防止扫码流程已取消或关闭但服务端侧状态未及时释放。只触发一次
     */
    private fun cancelServerSession() {
        // Before createSession succeeds there is no id yet, so nothing is sent.
        val id = sessionId ?: return
        if (cancelSent) return
        cancelSent = true
        // The result of the cancel call is not observed.
        viewModel.cancelServerAuthSession(id)
    }

    /**
     * 展示错误信息，并且立即中断扫码流程，通知宿主进行后续处理，且只触发一次
     */
    private fun showError(message: String) {
        // The isFinished guard makes this one-shot: once authFailed is set, a second error is
        // ignored.
        if (isFinished()) return
        authFailed = true
        stopPolling()
        binding.ivQRCode.visibility = View.GONE
        binding.tvTitle.text = message
        cancelServerSession()
        onAuthFailed?.invoke()
    }

    /**
     * 请求服务端信息时可能由于网络出错导致请求失败，失败达到 3 次，则认为扫码流程失败
     */
    private fun retryOrFail(message: String, retry: () -> Unit) {
        failureCount++
        if (failureCount >= 3) {
            showError(message)
        } else {
            retry()
        }
    }

    /**
     * 按服务端 interval 延迟再次请求二维码
     */
    private fun scheduleQrPoll() {
        // The delayed runnable goes through the guards in requestQrCode again, so a poll that
        // fires after the flow has finished does nothing.
        handler.postDelayed({ requestQrCode() }, pollIntervalMs)
    }

    /**
     * 按服务端 interval 延迟再次查询认证状态
     */
    private fun scheduleStatusPoll() {
        handler.postDelayed({ requestStatus() }, pollIntervalMs)
    }

    /**
     * 清理 WebView 的 Cookie 后再执行 next；清理失败时直接执行
     */
    private fun clearCookiesThen(next: () -> Unit) {
        runCatching {
            val cookieManager = CookieManager.getInstance()
            // Clearing cookies is asynchronous. flush persists the empty store, and next is posted
            // so that createSession runs on the main thread. If CookieManager throws, next runs at
            // once instead.
            cookieManager.removeAllCookies {
                cookieManager.flush()
                handler.post(next)
            }
        }.onFailure { throwable ->
            Log.w("ScanAuthDialogV3", "Failed to clear old WebView cookies", throwable)
            next()
        }
    }

    private fun stopPolling() {
        // Passing null removes every pending post, including polls and queued callback bodies. The
        // pending flags are reset here because those dropped callbacks would otherwise have
        // cleared them.
        handler.removeCallbacksAndMessages(null)
        qrRequestPending = false
        statusRequestPending = false
    }

    /**
     * 服务端 expiresAt 为 0 时视为未返回过期时间，不判定过期
     */
    private fun isQrExpired(): Boolean {
        // Example: an expiresAt of 0 never expires. Otherwise the current wall-clock milliseconds
        // are compared with it, and this is checked only before each request.
        return sessionExpiresAt > 0 && System.currentTimeMillis() >= sessionExpiresAt
    }

    /**
     * 认证流程结束标识：用户取消、服务端失败、已触发成功回调
     */
    private fun isFinished(): Boolean {
        // Every request entry point and every posted callback checks this, so any one of the three
        // flags ends all further work.
        return dismissed || authSucceeded || authFailed
    }

    companion object {
        /**
         * These terminal statuses are shared by the QR and status responses and end the flow
         * through showError.
         */
        private val failedStatuses = setOf("FAILED", "EXPIRED", "CANCELLED")
    }
}
