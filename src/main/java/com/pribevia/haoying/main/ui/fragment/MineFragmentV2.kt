/*
 * A fragment that shows the user's account page: it fits a top spacer to the status bar, binds
 * HomeMineViewModel to the layout and sends taps to user info, settings, task list, coin and VIP
 * pages through AccountProvider. Payment entries are shown or hidden by ProductConfig. Each
 * onResume reloads cache size, QQ group and banner data, and waits for the provider's user and VIP
 * refresh before reading user info into the view model. A long press on customer service hands a
 * new Exception to CrashHandler off the main thread and shows a toast when that returns true.
 */
package com.pribevia.haoying.main.ui.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentMineV2Binding
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.SettingActivity
import com.pribevia.haoying.main.ui.activity.UserInfoActivity
import com.pribevia.haoying.main.ui.dialog.CustomerServiceQRCodeDialog
import com.pribevia.haoying.main.vm.HomeMineViewModel
import com.blankj.utilcode.util.BarUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.crash.CrashHandler
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineFragmentV2 : BaseFragment<MainFragmentMineV2Binding>() {
    private val viewModel by viewModels<HomeMineViewModel>()
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    override fun getLayoutId(): Int = R.layout.main_fragment_mine_v2

    override fun initData() {

    }

    override fun initView() {
        // The spacer takes the status bar height so content starts below it, and layoutParams is
        // assigned back so the new height is laid out.
        val top = BarUtils.getStatusBarHeight()
        val lp = binding.layoutTop.layoutParams
        lp.height = top
        binding.layoutTop.layoutParams = lp

        attachBaseVMEvent(viewModel)
        binding.model = viewModel

        // Only the VIP entry, VIP rights and coin purchase views depend on this flag, while the
        // two coin rows stay visible either way.
        val showPay = ProductConfig.isPaymentEnabled()
        binding.llVip.isVisible = showPay
        binding.vipRights.isVisible = showPay
        binding.buyCoin.isVisible = showPay
        binding.llUser.onClick {
            this.toActivity(UserInfoActivity::class.java)
        }
        binding.tvId.onClick {
            // A tap copies nothing until userInfo holds a value with a non-null userNo.
            viewModel.userInfo.value?.userNo?.let {
                viewModel.setClip(it)
            }
        }

        binding.btnSetting.onClick {
            this.toActivity(SettingActivity::class.java)
        }

        binding.llForeverCoin.onClick {
            accountProvider.toCoinPage(null)
        }

        binding.llVipCoin.onClick {
            accountProvider.toCoinPage(null)
        }

        binding.llVip.onClick {
            Stats.create(ModuleStats::class.java).openVip("我的页面-开通会员按钮", "")
            accountProvider.toVipPage(null)
        }
        binding.tvMyWork.onClick {
            this.toActivity(AIMyTaskListActivityV2::class.java)
        }
        binding.vipRights.onClick {
            Stats.create(ModuleStats::class.java).openVip("我的页面-会员权益按钮", "")
            accountProvider.toVipPage()
        }

        binding.buyCoin.onClick {
            accountProvider.toCoinPage()
        }

        binding.tvCustomerService.onClick {
            CustomerServiceQRCodeDialog().show(childFragmentManager, "qrcode")
        }
        binding.tvCustomerService.setOnLongClickListener { v -> onCustomerServiceLongClick(v) }

        // Only btnVipState reacts, and it is hidden for a lifetime VIP.
        viewModel.isLongLifeVip.observe(this) {isLongLifeVip ->
            updateVipButtonVisibility(isLongLifeVip)
        }
    }


    private fun updateVipButtonVisibility(isLongLifeVip: Boolean) {
        binding.btnVipState.visibility = if (isLongLifeVip) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        viewModel.initCacheSize()
        // Each resume starts a new coroutine, and join makes readUserInfo wait for the refresh, or
        // run at once when the provider returns no job.
        lifecycleScope.launchWhenCreated {
            val job = accountProvider.refreshUserInfoAndVipInfo()
            job?.join()
            viewModel.readUserInfo()
        }
        viewModel.getQQGroupInfo()
        viewModel.getBannerInfo()
    }

    /**
     * 显示上传日志成功
     */
    private fun showLogUploadSuccess() {
        MyToast.showShort("日志上传成功")
    }

    /**
     * 客服长按
     */
    private fun onCustomerServiceLongClick(v: View): Boolean {
        // handleException runs on the IO dispatcher, so the toast is posted to the root view to
        // run on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val res = CrashHandler.get().handleException(Exception("cs up"))
            if (res) {
                binding.root.post { showLogUploadSuccess() }
            }
        }
        // Returning true consumes the long press, so the click that opens the QR code dialog is
        // not also fired.
        return true
    }

}
