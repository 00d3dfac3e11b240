/*
 * Shows a user feedback screen that binds its layout to a FeedbackViewModel. The title bar's left
 * button closes the screen, and the post button asks the view model to submit, closing the screen
 * on success and staying open on failure.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityFeedbackBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.FeedbackViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class FeedbackActivity : BaseActivity<MainActivityFeedbackBinding>() {
    override fun getLayoutId() = R.layout.main_activity_feedback


    private val viewModel by viewModels<FeedbackViewModel>()

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)


    override fun initView() {
        // Connects the view model's base events to this activity before the layout is given the
        // model.
        attachBaseVMEvent(viewModel)
        binding.model = viewModel

        // The title reads "User feedback".
        val titleBarInfo = TitleBarInfo("用户反馈")
        binding.titlebar.setInfo(titleBarInfo)
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }

        binding.btnPost.onClick {
            // The first callback runs on success: it shows a thank-you toast and closes the
            // screen. The second only shows a try-again toast, so the screen and its input stay
            // open for another attempt.
            viewModel.submitFeedBack({
                MyToast.showShort("提交成功，感谢您的反馈")
                finish()
            }, {
                MyToast.showShort("提交失败，请稍后再试")
            })
        }


    }


    override fun initData() {

    }
}
