/*
 * Shows a phone-binding prompt that slides in from the bottom and reports the choice through an
 * optional ClickListener and, when shown with showAndWaitResult, through a suspended coroutine.
 * showAndWaitResult adds the dialog, suspends and stores the continuation here. The two buttons
 * resume it with true or false before dismissing. onDestroy fails it if no button was pressed, and
 * the caller turns that failure into null.
 */
package com.calvirix.account.ui.dialog

import androidx.fragment.app.FragmentManager
import com.calvirix.account.databinding.AccountDialogBindPhoneBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.R
import com.calvirix.common.ui.BaseDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class BindPhoneDialog : BaseDialogFragment<AccountDialogBindPhoneBinding>() {

    private var listener: ClickListener? = null

    /**
     * 在页面逻辑中，利用协程等待dialog结果
     */
    internal var continuation: Continuation<Boolean>? = null

    override fun getLayoutId() = com.calvirix.account.R.layout.account_dialog_bind_phone
    override fun initView() = Unit

    override fun initData() {
        binding.tvOk.onClick {
            listener?.accept()
            // Resumed before dismiss, so the waiting caller gets true rather than the failure
            // raised later in onDestroy.
            continuation?.resume(true)
            dismiss()
        }

        binding.tvEnd.onClick {
            listener?.cancel()
            continuation?.resume(false)
            dismiss()
        }
    }

    //销毁时恢复协程
    override fun onDestroy() {
        super.onDestroy()
        // When a button has already resumed the continuation, this second resume throws, so the
        // empty catch is needed.
        try {
            continuation?.resumeWithException(IllegalStateException())
        } catch (_: Throwable) {
        }
    }

    fun setOnClickListener(click: ClickListener) {
        listener = click
    }

    interface ClickListener {
        fun accept()
        fun cancel()
    }

}

//扩展函数：协程等待结果
suspend fun BindPhoneDialog.showAndWaitResult(fm: FragmentManager): Boolean? {
    fm.beginTransaction().setCustomAnimations(
        R.anim.common_anim_translate_bottom_in,
        R.anim.common_anim_translate_bottom_out,
    ).add(this, this::class.java.simpleName).commitAllowingStateLoss()
    //result中的continuation即为dialog中的continuation
    val result = runCatching { suspendCancellableCoroutine<Boolean> { continuation = it } }
    // Failure means onDestroy ran before any button, or the caller was cancelled; the dialog is
    // removed and null is returned.
    if (result.isFailure) {
        dismissAllowingStateLoss()
    }
    return result.getOrNull()
}
