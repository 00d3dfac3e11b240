/*
 * Collects an invite code and rejects empty input with a toast; otherwise it asks VipKeyViewModel
 * to redeem the code. The view model is created together with the dialog and bound to the layout
 * as its model.
 */
package com.calvirix.account.ui.dialog

import android.text.TextUtils
import com.calvirix.account.databinding.AccountDialogVipkeyBinding
import com.calvirix.account.vm.VipKeyViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseDialogFragment

class VipKeyDialog : BaseDialogFragment<AccountDialogVipkeyBinding>() {

    /**
     * Must be set through setListener before an exchange succeeds, because reading an
     * uninitialised lateinit property throws.
     */
    lateinit var call :(code:String)->Unit

    val viewModel :VipKeyViewModel

    init {
        viewModel = VipKeyViewModel()
    }


    override fun getLayoutId(): Int {
        return com.calvirix.account.R.layout.account_dialog_vipkey
    }

    override fun initData() {

    }

    override fun initView() {
        binding.model = viewModel
        binding.tvPost.onClick {
            val input = binding.etCode.text
            // isEmpty is true for null or zero-length text, so a code of only spaces still goes to
            // the view model.
            if (TextUtils.isEmpty(input)) {
                MyToast.showShort("请输入邀请码")
            } else {
                // Redeemed through the view model; only an accepted code reaches the callback.
                viewModel.postExchange {
                    call.invoke(input.toString())
                    dismiss()
                }
            }
        }
        binding.tvCancel.onClick {
            dismiss()
        }
    }

    fun setListener(call: (code:String)->Unit) {
        this.call = call
    }
}
