/*
 * A plain Dialog that shows a promote code, copies it to the clipboard when the copy button is
 * tapped and then closes itself. onCreate sets up a title-less window, inflates the data-binding
 * layout and sizes the window. Only after that does it call initViews(), which needs binding to be
 * assigned.
 */
package com.pribevia.haoying.main.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogPromoteCodeBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.ClipboardHelper

class PromoteCodeDialog(context: Context, private val promoteCode: String) : Dialog(context) {

    private lateinit var binding: MainDialogPromoteCodeBinding

    private fun initViews() {
        binding.tvPromoteCode.text = promoteCode

        binding.btnCopy.onClick {
            // 复制到剪贴板
            ClipboardHelper(context).copyText(promoteCode)
            // 取消弹窗
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own shape show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 使用DataBinding创建视图
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.main_dialog_promote_code,
            null,
            false
        )
        setContentView(binding.root)

        // 设置对话框宽度为屏幕的80%
        val displayMetrics = context.resources.displayMetrics
        // The width is 80% of the screen width in pixels, so 1080 px gives 864. The height wraps
        // the content.
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        window?.apply {
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER
            this.attributes = layoutParams
        }

        // 初始化视图
        initViews()
    }

    companion object {
        fun show(context: Context, promoteCode: String) {
            PromoteCodeDialog(context, promoteCode).show()
        }
    }
}
