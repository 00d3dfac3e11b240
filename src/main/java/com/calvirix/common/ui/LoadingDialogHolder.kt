package com.calvirix.common.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calvirix.common.R
import com.calvirix.common.databinding.CommonDialogProBinding

/**
 * A progress dialog (layout common_dialog_pro) that is created on first show and reused. With an
 * owner it is dismissed when the owner is destroyed; a null context shows nothing.
 */
class LoadingDialogHolder(private val context: Context?, owner: LifecycleOwner?) {

    private var dialog: Dialog? = null
    private var binding: CommonDialogProBinding? = null

    init {
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismissProgressDialog()
                dialog = null
            }
        })
    }

    /** Shows the dialog, or updates its text while it is showing; an empty msg hides the text. */
    @JvmOverloads
    fun showProgressDialog(cancelable: Boolean = false, msg: String = "") {
        val ctx = context ?: return
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        val dlg = dialog ?: Dialog(ctx, R.style.MSDialogStyle).also { created ->
            val b = CommonDialogProBinding.inflate(LayoutInflater.from(ctx))
            created.setContentView(b.root)
            binding = b
            dialog = created
        }
        dlg.setCancelable(cancelable)
        dlg.setCanceledOnTouchOutside(cancelable)
        binding?.tvContent?.apply {
            text = msg
            visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
        }
        if (!dlg.isShowing) dlg.show()
    }

    fun dismissProgressDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
