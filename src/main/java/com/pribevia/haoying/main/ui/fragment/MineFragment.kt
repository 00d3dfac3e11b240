/*
 * Builds the user's profile page. It sizes a spacer to the status bar, binds HomeMineViewModel to
 * the layout through data binding, and shows payment entries only when payment is enabled. Click
 * listeners lead to activities, the coin and VIP pages, the customer-service dialog and a web
 * page. LiveData observers set the banner image and the VIP button. Every resume reloads cache
 * size, user info, QQ group info and banner info.
 */
package com.pribevia.haoying.main.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentMineBinding
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivity
import com.pribevia.haoying.main.ui.activity.DistributionIncomeActivity
import com.pribevia.haoying.main.ui.activity.InviteCodeActivity
import com.pribevia.haoying.main.ui.activity.PicInfoActivity
import com.pribevia.haoying.main.ui.activity.SettingActivity
import com.pribevia.haoying.main.ui.activity.TeachingInfoActivity
import com.pribevia.haoying.main.ui.activity.UserInfoActivity
import com.pribevia.haoying.main.ui.dialog.CustomerServiceQRCodeDialog
import com.pribevia.haoying.main.utils.CustomerService
import com.pribevia.haoying.main.vm.HomeMineViewModel
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

class MineFragment : BaseFragment<MainFragmentMineBinding>() {
    /**
     * viewModels() scopes this instance to the fragment, so the layout binding, the observers in
     * initView and the reloads in onResume all share it.
     */
    private val mineViewModel: HomeMineViewModel by viewModels()
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)
    override fun getLayoutId(): Int = R.layout.main_fragment_mine

    override fun initData() {

    }

    /**
     * Driven by the isLongLifeVip observer: a long-life VIP has nothing to buy, so the button is
     * hidden.
     */
    private fun updateVipButton(isLongLifeVip: Boolean) {
        binding.btnVipState.visibility = if (isLongLifeVip) View.GONE else View.VISIBLE
    }

    override fun initView() {
        with(binding) {
            // Sets the top spacer's height to the status bar height so content starts below the
            // bar; the params object is assigned back so the new height is applied.
            val barHeight = BarUtils.getStatusBarHeight()
            val marginLayoutParams = layoutTop.layoutParams
            marginLayoutParams.height = barHeight
            layoutTop.layoutParams = marginLayoutParams
        }

        attachBaseVMEvent(mineViewModel)
        // Exposes the view model to the layout's binding expressions.
        binding.model = mineViewModel
        // One flag drives three entries (VIP row, VIP rights, buy coin), so all appear or vanish
        // together.
        val hasPayment = ProductConfig.isPaymentEnabled()
        binding.run {
            llVip.visibility = if (hasPayment) View.VISIBLE else View.GONE
            vipRights.visibility = if (hasPayment) View.VISIBLE else View.GONE
            buyCoin.visibility = if (hasPayment) View.VISIBLE else View.GONE

            llUser.onClick {
                toActivity(UserInfoActivity::class.java)
            }
            // Copies the user number through setClip; a tap does nothing while user info or its
            // userNo is still null, for example before the first readUserInfo finishes.
            tvId.onClick {
                mineViewModel.userInfo.value?.let {
                    it.userNo?.let { no ->
                        mineViewModel.setClip(no)
                    }
                }
            }
            btnSetting.onClick {
                toActivity(SettingActivity::class.java)
            }
            llForeverCoin.onClick {
                accountProvider.toCoinPage(null)
            }
            llVipCoin.onClick {
                accountProvider.toCoinPage(null)
            }
            llPic.onClick {
                toActivity(AIMyTaskListActivity::class.java)
            }
            // The selectedTypeId extra opens the task list on the novel-tweet type, while llPic
            // and tvMyWork open it without a bundle.
            llNovel.onClick {
                val bundle = Bundle().apply {
                    putInt("selectedTypeId", TaskHistoryType.NOVEL_TWEET.value)
                }
                toActivity(AIMyTaskListActivity::class.java, bundle)
            }
            llVip.onClick {
                // Logs the stats event with this button's label before opening the VIP page;
                // vipRights below logs a different label.
                Stats.create(ModuleStats::class.java).openVip("我的页面-开通会员按钮", "")
                accountProvider.toVipPage(null)
            }
            tvMyWork.onClick {
                toActivity(AIMyTaskListActivity::class.java)
            }
            tvMenuQqGroup.onClick {
                // Shows the QR-code dialog and also jumps to WeChat customer service when the
                // fragment still has a context.
                CustomerServiceQRCodeDialog().show(childFragmentManager, "qrcode")
                context?.let {
                    CustomerService.jump2WechatCustomerService(it)
                }
            }
            tvFuncPicTeaching.onClick {
                toActivity(
                    TeachingInfoActivity::class.java,
                    Bundle().apply {
                        // teachingType 0 and 1 pick the two kinds of teaching content in
                        // TeachingInfoActivity.
                        putInt("teachingType", 0)
                    }
                )
            }
            tvFuncPicTeaching.visibility = View.GONE
            tvFuncNovelTeaching.onClick {
                toActivity(
                    TeachingInfoActivity::class.java,
                    Bundle().apply {
                        putInt("teachingType", 1)
                    }
                )
            }
            tvFuncNovelTeaching.visibility = View.GONE
            tvFuncNovelLicensing.onClick {
                toActivity(
                    PicInfoActivity::class.java,
                    Bundle().apply {
                        // PicInfoActivity receives a drawable resource id to display.
                        putInt("picRes", R.drawable.main_info_novel_licensing)
                    }
                )
            }
            tvFuncNovelLicensing.visibility = View.GONE
            // The same view is the target that loadBannerPic fills with the banner image.
            ivVideoCommmission.onClick {
                CustomerServiceQRCodeDialog().show(childFragmentManager, "qrcode")
            }
            ivVideoCommmission.visibility = View.GONE
            tvMenuInviteCode.onClick {
                toActivity(InviteCodeActivity::class.java)
            }
            tvInvite.onClick {
                toActivity(DistributionIncomeActivity::class.java)
            }
            tvAlgorithmFiling.onClick {
                webProvider.toWebPage("http://static.vendor.example/app/%E7%AE%97%E6%B3%95%E5%A4%87%E6%A1%88%E5%85%AC%E7%A4%BA.html", "算法备案公示")
            }
            vipRights.onClick {
                Stats.create(ModuleStats::class.java).openVip("我的页面-会员权益按钮", "")
                accountProvider.toVipPage()
            }
            buyCoin.onClick {
               accountProvider.toCoinPage()
            }
        }
        mineViewModel.run {
            // Passing the fragment as owner stops updates once its lifecycle is destroyed.
            bannerPic.observe(this@MineFragment) { loadBannerPic(it) }
            isLongLifeVip.observe(this@MineFragment) { updateVipButton(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, so data changed on other screens is reloaded.
        mineViewModel.initCacheSize()
        lifecycleScope.launchWhenCreated {
            // Waits for the account refresh job, when the provider returns one, so readUserInfo
            // reads refreshed data; a null job means it reads at once.
            accountProvider.refreshUserInfoAndVipInfo()?.join()
            mineViewModel.readUserInfo()
        }
        // These requests start without waiting for the user-info coroutine above.
        mineViewModel.getQQGroupInfo()
        mineViewModel.getBannerInfo()
    }

    private fun loadBannerPic(url: String?) {
        // Glide binds the load to this fragment's lifecycle, so a load still in progress is
        // dropped when the fragment is destroyed.
        Glide.with(this).load(url).into(binding.ivVideoCommmission)
    }
}
