/*
 * A bottom-sliding tip dialog that shows a title, body text and one button label, each given
 * through chainable setters that return the dialog. The setters only store strings; initView later
 * copies them into the bound views, so a setter called after that copy has no visible effect.
 */
package com.calvirix.common.ui

import androidx.fragment.app.FragmentManager
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.R
import com.calvirix.common.databinding.CommonTipDialogBinding

class CommonTipDialog : BaseDialogFragment<CommonTipDialogBinding>() {
    /**
     * Defaults are empty, so any text not set shows blank.
     */
    private var title: String = ""
    private var content: String = ""
    private var buttonText: String = ""


    fun setTitle(title: String): CommonTipDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonTipDialog {
        this.content = content
        return this
    }

    fun setButtonText(text: String): CommonTipDialog {
        this.buttonText = text
        return this
    }

    override fun initView() {
        // Both close controls dismiss the dialog the same way.
        binding.btnClose.onClick {
            dismiss()
        }
        binding.btnClose2.onClick {
            dismiss()
        }
        binding.tvTitle.text = title
        binding.ruleContent.text = content
        binding.btnClose2.text = buttonText
    }

    override fun initData() {

    }

    /**
     * Adds the dialog under its class's simple name as tag; commitAllowingStateLoss lets the add
     * go through even after the host's state is saved, at the cost of it not surviving restore.
     */
    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.common_anim_translate_bottom_in, R.anim.common_anim_translate_bottom_out)
                .add(this, this.javaClass.simpleName)
                .commitAllowingStateLoss()
    }

    override fun getLayoutId(): Int {
        return R.layout.common_tip_dialog
    }
}
