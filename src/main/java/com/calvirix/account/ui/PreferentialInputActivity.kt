/*
 * Lets the user enter a code through the layout bound to PreferentialViewModel and submit it with
 * postCode. The callback's value is passed in the "bean" extra to PreferentialPayActivity, and
 * this screen waits for that screen's result. If that result is 1, it becomes this screen's own
 * result; either way, this screen then closes.
 */
package com.calvirix.account.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calvirix.account.R
import com.calvirix.account.databinding.AccountActivityPreferentialInputBinding
import com.calvirix.account.vm.PreferentialViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.common.ui.BaseActivity

class PreferentialInputActivity : BaseActivity<AccountActivityPreferentialInputBinding>() {
    private val viewModel: PreferentialViewModel by viewModels()

    override fun getLayoutId(): Int
        = R.layout.account_activity_preferential_input

    override fun initView() {
        binding.apply {
            this.model = viewModel

            tvPost.onClick {
                viewModel.postCode {
                    val bundle = Bundle().apply {
                        putParcelable("bean", it)
                    }
                    // The coroutine suspends in toActivityWaitResult until the pay screen returns,
                    // so finish runs only after that screen has closed.
                    lifecycleScope.launchWhenCreated {
                        val result = toActivityWaitResult(
                            PreferentialPayActivity::class.java,
                            null,
                            bundle
                        )
                        // Only code 1 is forwarded; any other code, such as a back press on the
                        // pay screen, leaves this screen's result unset.
                        if (result.resultCode == 1){
                            setResult(1)
                        }
                        finish()
                    }

                }
            }

            ivBack.onClick {
                finish()
            }
        }
    }

    override fun initData() {

    }

}
