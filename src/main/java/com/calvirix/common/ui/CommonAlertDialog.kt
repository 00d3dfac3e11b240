package com.calvirix.common.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.databinding.CommonDialogAlertTextBinding

/**
 * A message with a confirm button and an optional cancel button (layout common_dialog_alert_text).
 * Either button closes the dialog after running its callback. Built through [Builder] or [show].
 */
class CommonAlertDialog : BaseDialogFragment<CommonDialogAlertTextBinding>() {

    private var msg: String = ""
    private var cancelText: String? = null
    private var cancelCallback: (() -> Unit)? = null
    private var confirmText: String = ""
    private var confirmCallback: (() -> Unit)? = null

    override fun initView() {
        binding.tvMsg.text = msg
        binding.tvConfirm.text = confirmText
        binding.tvConfirm.onClick {
            dismissAllowingStateLoss()
            confirmCallback?.invoke()
        }
        // Without setCancelBtn there is only the confirm button.
        binding.tvCancel.visibility = if (cancelText == null) View.GONE else View.VISIBLE
        binding.tvCancel.text = cancelText
        binding.tvCancel.onClick {
            dismissAllowingStateLoss()
            cancelCallback?.invoke()
        }
    }

    class Builder(private val fm: FragmentManager) {
        private val dialog = CommonAlertDialog().apply { isCancelable = false }

        fun setMsg(msg: String) = apply { dialog.msg = msg }

        /** Whether back and a touch outside close the dialog; false unless set. */
        fun setCanClose(canClose: Boolean) = apply { dialog.isCancelable = canClose }

        fun setCancelBtn(text: String, callback: (() -> Unit)? = null) = apply {
            dialog.cancelText = text
            dialog.cancelCallback = callback
        }

        fun setConfirm(text: String, callback: () -> Unit) = apply {
            dialog.confirmText = text
            dialog.confirmCallback = callback
        }

        fun show(): CommonAlertDialog {
            fm.beginTransaction()
                .add(dialog, CommonAlertDialog::class.java.simpleName)
                .commitAllowingStateLoss()
            return dialog
        }
    }

    companion object {
        fun show(fm: FragmentManager, init: Builder.() -> Unit): CommonAlertDialog =
            Builder(fm).apply(init).show()
    }
}
