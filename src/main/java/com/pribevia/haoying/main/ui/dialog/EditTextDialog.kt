/*
 * Provides a dialog with a title, an editable content field, a hint and two buttons. The content
 * and hint are stored in LiveData, and the binding receives the dialog itself so the layout can
 * read them. The button setters wrap each callback so that dismissal always follows it, which is
 * why the click listeners in initView only invoke them.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogEditTextBinding
import com.calvirix.architecture.extens.dp
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class EditTextDialog : BaseDialogFragment<MainDialogEditTextBinding>() {

    /**
     * getContent returns this value, or null if neither setContent nor the layout has set it.
     */
    private val contentData = MutableLiveData<String>()

    private val hintData = MutableLiveData<String>()

    private lateinit var title: String
    private lateinit var leftStr: String
    private lateinit var rightStr: String
    private var leftClick: (() -> Unit)? = null
    private var rightClick: (() -> Unit)? = null

    override fun initData() {}

    override fun initView() {
        binding.setTitleStr(title)
        // Gives the layout a reference to this dialog so it can reach the content and hint
        // accessors.
        binding.setDialog(this)
        binding.setLeftBtnStr(leftStr)
        binding.setRightBtnStr(rightStr)
        // There is no dismiss here, because setLeftClick and setRightClick already add it to the
        // stored callback.
        binding.tvLeftBtn.onClick {
            leftClick?.invoke()
        }
        binding.tvRightBtn.onClick {
            rightClick?.invoke()
        }
    }

    override fun getLayoutId() = R.layout.main_dialog_edit_text

    override fun resize(size: IntArray) {
        size[0] = 270.dp
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * This must be called before the dialog is shown, because leftStr is lateinit and initView
     * reads it.
     */
    fun setLeftClick(text: String, call: () -> Unit) {
        leftStr = text
        leftClick = {
            call.invoke()
            dismissAllowingStateLoss()
        }
    }

    fun setRightClick(text: String, call: () -> Unit) {
        rightStr = text
        rightClick = {
            call.invoke()
            dismissAllowingStateLoss()
        }
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getContent(): String? = contentData.value

    fun setContent(content: String) {
        // Setting the LiveData value directly requires the main thread.
        contentData.value = content
    }

    fun getHint(): String? = hintData.value

    fun setHint(hint: String) {
        hintData.value = hint
    }
}
