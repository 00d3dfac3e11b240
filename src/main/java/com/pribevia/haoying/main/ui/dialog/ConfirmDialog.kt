/*
 * Two-button confirmation dialog, 270dp wide. Its text and callbacks are set through the setters
 * before it is shown. initView copies them into the binding and wires the buttons.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogConfirmBinding
import com.calvirix.architecture.extens.dp
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class ConfirmDialog : BaseDialogFragment<MainDialogConfirmBinding>() {
    /**
     * All four strings are lateinit. setTitle, setContent, setLeftClick and setRightClick must all
     * run before initView, or it throws.
     */
    private lateinit var title: String
    private lateinit var content: String
    private lateinit var leftStr: String
    private lateinit var rightStr: String

    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null

    override fun initData() {

    }

    override fun initView() {
        binding.apply {
            setTitleStr(title)
            setContentStr(content)
            setLeftBtnStr(leftStr)
            setRightBtnStr(rightStr)
            // A listener that was never set is null, so tapping that button does nothing.
            tvLeftBtn.onClick { leftClickListener?.invoke() }
            tvRightBtn.onClick { rightClickListener?.invoke() }
        }
    }

    /**
     * The first slot is the width, fixed at 270dp; the second is the height, which wraps its
     * content.
     */
    override fun resize(size: IntArray) {
        size[0] = 270.dp
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId() = R.layout.main_dialog_confirm

    fun setContent(content: String) {
        this.content = content
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * The caller's action runs first, and then the dialog dismisses itself. The same holds for the
     * right button.
     */
    fun setLeftClick(text: String, call: () -> Unit) {
        leftStr = text
        leftClickListener = {
            call.invoke()
            dismiss()
        }
    }

    fun setRightClick(text: String, call: () -> Unit) {
        rightStr = text
        rightClickListener = {
            call.invoke()
            dismiss()
        }
    }
}
