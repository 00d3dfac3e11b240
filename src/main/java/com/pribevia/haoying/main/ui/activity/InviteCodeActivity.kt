/*
 * Shows either an open-VIP prompt or the user's invite code, depending on UserKVOwner.isVip at the
 * time initView runs. Only VIP users trigger the invite-code request on DistributionViewModel, and
 * tapping the code copies its inviteCode value to the clipboard. Non-VIP users are sent to the VIP
 * page through AccountProvider.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityInviteCodeBinding
import com.pribevia.haoying.main.vm.DistributionViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseActivity

/**
 *  分销-邀请用户使用邀请码激活成为VIP
 */
class InviteCodeActivity: BaseActivity<MainActivityInviteCodeBinding>() {
    private val viewModel by viewModels<DistributionViewModel>()
    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)


    override fun getLayoutId(): Int = R.layout.main_activity_invite_code


    override fun initData() {}

    override fun initView() {
        binding.vm = viewModel
        attachBaseVMEvent(viewModel)
        if (!UserKVOwner.isVip){
            binding.llOpenVip.visibility=View.VISIBLE
            binding.llMyInviteCode.visibility=View.GONE
        }else{
            binding.llOpenVip.visibility=View.GONE
            binding.llMyInviteCode.visibility=View.VISIBLE
            // The request runs only on the VIP branch, so inviteCode is never requested for
            // non-VIP users.
            viewModel.getInviteCode2Req()
        }
        binding.ivClose.onClick {
            finish()
        }
        binding.llMyInviteCode.onClick {
            // Copies whatever inviteCode holds at tap time, which depends on the request started
            // in initView.
            ClipboardHelper(this).copyText(viewModel.inviteCode.value,"已经复制到剪切板")
        }
        binding.tvOpenVip.onClick {
            accountProvider.toVipPage()
            // Closing here means backing out of the VIP page does not return to this screen.
            finish()
        }
    }
}
