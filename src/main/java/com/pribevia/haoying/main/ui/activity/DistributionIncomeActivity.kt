/*
 * Shows the user's distribution income, invite code and payout account from a
 * DistributionViewModel that is bound to the layout. On setup, a non-VIP user only gets a dialog
 * offering VIP, and either answer closes the screen. A VIP user instead starts loading the income
 * summary, invite code and bound account. Clicks then copy the code, edit the account, open the
 * income list or request a payout.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityDistributionIncomeBinding
import com.pribevia.haoying.main.ui.dialog.UserDistributionAccountDialog
import com.pribevia.haoying.main.ui.dialog.UserDistributionOpenVipDialog
import com.pribevia.haoying.main.vm.DistributionViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

class DistributionIncomeActivity : BaseActivity<MainActivityDistributionIncomeBinding>() {
    private val distributionViewModelLazy = viewModels<DistributionViewModel>()
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)

    override fun getLayoutId(): Int = R.layout.main_activity_distribution_income

    override fun initData() {

    }

    /**
     * Prefills the dialog with the currently bound account and passes whatever it returns to the
     * view model's update request, without applying it here.
     */
    private fun showBindAccountDialog() {
        UserDistributionAccountDialog().also { dialog ->
            dialog.account = getDistributionViewModel().bindingAccount.value
            dialog.setListener {
                getDistributionViewModel().updateBindingAccountReq(it)
            }
        }.show(supportFragmentManager, "vipKeyDialog")
    }

    private fun showOpenVipDialog() {
        UserDistributionOpenVipDialog().also {
            it.setListener {
                // The dialog's answer decides the path: true records an open-VIP stats event and
                // goes to the VIP page, while false only closes this screen.
                if (it) {
                    Stats.create(ModuleStats::class.java).openVip("我的分销页面-去开通按钮", "")
                    accountProvider.toVipPage()
                    finish()
                } else {
                    finish()
                }
            }
        }.show(supportFragmentManager, "userDistributionOpenVipDialog")
    }

    override fun initView() {
        binding.vm = getDistributionViewModel()
        attachBaseVMEvent(getDistributionViewModel())
        // The VIP flag is read once at setup, so the three loading requests run only for users who
        // are VIP when the screen is built.
        if (!UserKVOwner.isVip) {
            showOpenVipDialog()
        } else {
            getDistributionViewModel().getDistributionInfoReq()
            getDistributionViewModel().getInviteCodeReq()
            getDistributionViewModel().getBindingAccountReq()
        }
        binding.ivClose.onClick {
            finish()
        }
        binding.llMyInviteCode.onClick {
            // Copies whatever invite code the view model holds at the moment of the click.
            ClipboardHelper(this).copyText(getDistributionViewModel().inviteCode.value)
            MyToast.showShort("已经复制到剪切板")
        }
        binding.llAccount.onClick {
            showBindAccountDialog()
        }
        binding.tvIncomeList.onClick {
            toActivity(DistributionIncomeListActivity::class.java)
        }
        binding.tvPayouts.onClick {
            getDistributionViewModel().payoutsReq()
        }
    }

    private val accountProvider by accountProviderLazy
    private fun getDistributionViewModel() = distributionViewModelLazy.value
}
