/*
 * Provides a two-button confirmation dialog whose title, message, button labels and callbacks are
 * all set through setters before it is shown. The companion factory fills these in for deleting a
 * video. When shown, initView pushes the strings into the binding, and each button runs its
 * callback and then dismisses the dialog.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogDeleteConfirmBinding
import com.calvirix.architecture.extens.dp
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class DeleteConfirmDialog : BaseDialogFragment<MainDialogDeleteConfirmBinding>() {

    companion object {
        /**
         * The cancel action defaults to doing nothing. Confirm is attached to the right button and
         * cancel to the left.
         */
        fun createDeleteTaskDialog(
            onConfirm: () -> Unit,
            onCancel: () -> Unit = {}
        ) = DeleteConfirmDialog().apply {
            setTitle("删除视频")
            setContent("确定从列表中删除此视频吗?")
            setLeftClick("取消", onCancel)
            setRightClick("删除", onConfirm)
        }
    }

    /**
     * These lateinit strings must be set through the setters before initView runs, because reading
     * one that is unset throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    private lateinit var content: String
    private var leftClick: (() -> Unit)? = null
    private var rightClick: (() -> Unit)? = null
    private lateinit var leftStr: String
    private lateinit var rightStr: String
    override fun initData() {

    }

    override fun initView() {
        binding.setTitleStr(title)
        binding.setContentStr(content)
        binding.setLeftBtnStr(leftStr)
        binding.setRightBtnStr(rightStr)

        binding.tvLeftBtn.onClick {
            // The callback runs before dismissal, so it still executes while the dialog is
            // attached.
            leftClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvRightBtn.onClick {
            rightClick?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_delete_confirm
    }

    override fun resize(size: IntArray) {
        // The width is fixed at 270dp and the height wraps the content.
        size[0] = 270.dp
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setLeftClick(text: String, call: () -> Unit) {
        leftStr = text
        leftClick = call
    }

    fun setRightClick(text: String, call: () -> Unit) {
        rightStr = text
        rightClick = call
    }
}
