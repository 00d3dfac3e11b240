/*
 * Receives the bean parcel as an argument, puts it into PreferentialViewModel for the bound layout
 * and lets the user confirm payment through postPay. When the postPay callback runs, the screen
 * sets result 1, which PreferentialInputActivity forwards to its own caller.
 */
package com.calvirix.account.ui

import androidx.activity.viewModels
import com.calvirix.account.R
import com.calvirix.account.bean.PreferentialBean
import com.calvirix.account.databinding.AccountActivityPreferentialPayBinding
import com.calvirix.account.vm.PreferentialViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class PreferentialPayActivity : BaseActivity<AccountActivityPreferentialPayBinding>() {
    private val viewModel: PreferentialViewModel by viewModels()

    val bean by parcelableArg<PreferentialBean>()

    override fun getLayoutId(): Int
        = R.layout.account_activity_preferential_pay

    override fun initView() {
        // With no bean, the screen shows a toast and closes before binding, so the view model is
        // never given null.
        if (bean == null) {
            MyToast.showShort("优惠码无效")
            finish()
            return
        }
        binding.model = viewModel
        viewModel.bean.value = bean

        binding.apply {

            ivBack.onClick {
                finish()
            }

            tvPost.onClick {
                viewModel.postPay {
                    // Result code 1 is the value the input screen checks before it forwards the
                    // result.
                    setResult(1)
                    finish()
                }
            }

        }
    }

    override fun initData() {
        viewModel.initData()
    }

}
