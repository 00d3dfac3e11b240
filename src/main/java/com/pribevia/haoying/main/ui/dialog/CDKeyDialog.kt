/*
 * Dialog for redeeming a key. It binds a CDKeyViewModel to the layout and sends the exchange from
 * the post button. In the callback handed to postExchange it runs the listener from setListener
 * and then closes.
 */
package com.pribevia.haoying.main.ui.dialog

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogCdkeyBinding
import com.pribevia.haoying.main.vm.CDKeyViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class CDKeyDialog : BaseDialogFragment<MainDialogCdkeyBinding>() {
    /**
     * setListener must be called before that callback fires, or reading this lateinit throws.
     */
    lateinit var call: () -> Unit
    val viewModel = CDKeyViewModel()
    override fun getLayoutId() = R.layout.main_dialog_cdkey
    override fun initData() {

    }


    fun setListener(call: () -> Unit) {
        this.call = call
    }

    override fun initView() {
        binding.apply {
            setModel(viewModel)
            tvPost.onClick {
                viewModel.postExchange {
                    call.invoke()
                    dismiss()
                }
            }
            imCLose.onClick {
                dismiss()
            }

        }
    }


}
