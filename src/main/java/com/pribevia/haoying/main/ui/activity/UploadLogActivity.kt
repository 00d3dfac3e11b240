/*
 * Lets the user start or stop RealtimeLogCollector's real-time log upload from a single button,
 * and reflects the collector's state through listener callbacks. The screen hides the reason and
 * contact fields. It shows instructions with the user number and internal ID read from
 * UserKVOwner, and sets the button label from isRunning at creation. The activity registers itself
 * as the collector's listener only between onResume and onPause. State changes, start, stop and
 * error callbacks therefore update the button and show toasts only while this page is resumed.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.view.isVisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityUploadLogBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.RealtimeLogCollector
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.UserKVOwner
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class UploadLogActivity : BaseActivity<MainActivityUploadLogBinding>(), RealtimeLogCollector.Listener {
    override fun getLayoutId(): Int = R.layout.main_activity_upload_log

    /**
     * Read from UserKVOwner on every access, so a missing user or id yields an empty string rather
     * than null. userNo below behaves the same way.
     */
    private val userId: String
        get() = UserKVOwner.userInfo?.id.orEmpty()

    private val userNo: String
        get() = UserKVOwner.userInfo?.userNo.orEmpty()

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("日志反馈"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.etReason.isVisible = false
        binding.etContact.isVisible = false
        // Both identifiers are written into the text once, when initView runs. Later changes to
        // the stored user info do not change what is shown.
        binding.tvDesc1.text =
            "请在客服引导下开启实时日志。开启后仅上传当前 App 的实时运行日志，切换页面后会继续保持；请在问题复现完成后回到本页手动停止，或由客服断开后自动停止。" +
                "\n\n当前用户编号：$userNo" +
                "\n内部用户 ID：$userId"
        // The initial label is read from the collector directly, because the listener is not
        // registered until onResume and a session may already be running.
        updatePostButton(RealtimeLogCollector.isRunning())
        binding.btnPost.onClick {
            toggleRealtimeLog()
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        RealtimeLogCollector.setListener(this)
    }

    override fun onPause() {
        // The listener is cleared before super.onPause, so no callback reaches this activity's
        // views once it is paused.
        RealtimeLogCollector.setListener(null)
        super.onPause()
    }

    /**
     * The button label does not change here. It updates only when the collector calls
     * onStateChanged.
     */
    private fun toggleRealtimeLog() {
        if (RealtimeLogCollector.isRunning()) {
            RealtimeLogCollector.stop()
        } else {
            startRealtimeLog()
        }
    }

    private fun startRealtimeLog() {
        // Start is refused only when both identifiers are blank. For example, a non-blank id with
        // an empty userNo still starts the collector.
        if (userId.isBlank() && userNo.isBlank()) {
            MyToast.showShort("用户信息异常，暂无法开启日志反馈")
            return
        }
        RealtimeLogCollector.start(userId, userNo)
    }

    private fun updatePostButton(isRunning: Boolean) {
        // Picks the first fixed label while the collector is running and the second otherwise.
        binding.btnPost.setText(
            if (isRunning) "\u505C\u6B62\u5B9E\u65F6\u65E5\u5FD7" else "\u5F00\u59CB\u5B9E\u65F6\u65E5\u5FD7"
        )
    }

    override fun onStateChanged(isRunning: Boolean) {
        updatePostButton(isRunning)
    }

    override fun onStarted() {
        MyToast.showShort("实时日志已开启")
    }

    override fun onStopped() {
        MyToast.showShort("实时日志已停止")
    }

    /**
     * The collector's message is appended to the toast exactly as given, with no check for blank
     * text.
     */
    override fun onError(message: String) {
        MyToast.showShort("实时日志连接失败：$message")
    }
}
