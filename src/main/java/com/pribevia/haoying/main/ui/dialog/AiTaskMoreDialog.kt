/*
 * Shows a bottom-sheet action menu for one AI task, with rows to copy its task ID, save its result
 * image or delete it. Save and delete run the caller's callbacks. Every row then dismisses the
 * menu.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTask
import com.pribevia.haoying.main.databinding.MainDialogAiMoreBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseDialogFragment

class AiTaskMoreDialog(
    private val clickSave: () -> Unit,
    private val clickDelete: () -> Unit,
    private val item: AiTask
) : BaseDialogFragment<MainDialogAiMoreBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.main_dialog_ai_more
    }

    override fun initView() {
        binding.tvCopy.text = "复制作品ID：" + item.taskId
        binding.tvCopy.onClick {
            ClipboardHelper(context).copyText(item.taskId, "已复制")
            dismiss()
        }
        // The save row and its divider appear only when the task has a result image URL; otherwise
        // both are hidden and no click handler is set.
        if (item.successImgUrl.isNullOrEmpty().not()) {
            binding.tvSaveLocal.onClick {
                clickSave()
                dismiss()
            }
        } else {
            binding.line1.isVisible = false
            binding.tvSaveLocal.isVisible = false
        }
        binding.tvDelete.onClick {
            clickDelete()
            dismiss()
        }
    }

    override fun initData() {

    }

    /**
     * Full width, height wrapped to content, anchored to the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getStyle(): Int {
        return com.calvirix.common.R.style.MSDialogStyle_bottomSheet
    }

}
