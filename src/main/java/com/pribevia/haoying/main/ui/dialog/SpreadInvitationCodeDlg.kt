/*
 * Shows a dialog with no title and a transparent background that takes an invitation code and
 * passes the trimmed text to a submit listener. The companion show sets the listener and displays
 * the dialog. onCreate inflates the layout, sizes the window and applies the stored gravity and
 * offset. setPosition can change those before or after showing.
 */
package com.pribevia.haoying.main.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgInvitationCodeBinding

/**
 * 推广 - 输入邀请码弹窗
 */
class SpreadInvitationCodeDlg(context: Context) : Dialog(context) {

    private lateinit var binding: MainDlgInvitationCodeBinding

    /**
     * When null, a valid submit only dismisses the dialog.
     */
    private var submitListener: ((String) -> Unit)? = null

    /** 弹窗位置，默认居中 */
    private var gravity = Gravity.CENTER
    private var yOffsetPx = 0

    companion object {
        fun show(context: Context, onSubmit: (String) -> Unit) {
            SpreadInvitationCodeDlg(context).apply {
                setOnSubmitListener(onSubmit)
                show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.main_dlg_invitation_code,
            null,
            false
        )
        setContentView(binding.root)

        // 设置对话框宽度为屏幕75%，位置按 gravity 设置
        val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
        window?.apply {
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            val lp = attributes
            lp.gravity = gravity
            lp.y = yOffsetPx
            attributes = lp
        }

        bindSubmitClick()
    }

    /**
     * 设置弹窗位置
     * @param gravity Gravity.CENTER / Gravity.BOTTOM / Gravity.TOP 等
     * @param yOffsetDp 垂直偏移量（dp）
     */
    fun setPosition(gravity: Int, yOffsetDp: Int = 0) {
        this.gravity = gravity
        // Converts dp to px with the display density, so 16 dp at density 3.0 gives 48 px. The
        // values are kept for onCreate and also written to the current window attributes.
        this.yOffsetPx = (yOffsetDp * context.resources.displayMetrics.density).toInt()
        window?.let {
            val lp = it.attributes
            lp.gravity = this.gravity
            lp.y = yOffsetPx
            it.attributes = lp
        }
    }

    //region 输入框
    private fun bindSubmitClick() {
        binding.btnSubmit.setOnClickListener {
            // Input that is only whitespace counts as empty: a toast shows and the dialog stays
            // open. Otherwise the listener runs before dismiss.
            val invitationCode = binding.etInvitationCode.text.toString().trim()
            if (invitationCode.isEmpty()) {
                Toast.makeText(context, "请输入邀请码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            submitListener?.invoke(invitationCode)
            dismiss()
        }
    }
    //endregion

    fun setOnSubmitListener(listener: (String) -> Unit) {
        this.submitListener = listener
    }
}
