/*
 * Runs the home screen, which holds three pages in a ViewPager2 that only the bottom tab buttons
 * can switch. Each tab click logs a stats event and writes a HomeTab into homeViewModel.curTab.
 * The observer set in initData passes that value to onTabChanged, which moves the pager, or opens
 * a dialog for CENTER_MAKE. The mine and centre make tabs first check the stored login info and
 * send a signed-out user to the login page instead. An event-bus message can also force the make
 * tab.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityHomeBinding
import com.pribevia.haoying.main.ui.dialog.AICenterFuncDlg
import com.pribevia.haoying.main.ui.fragment.MakeFragment
import com.pribevia.haoying.main.ui.fragment.MineFragment
import com.pribevia.haoying.main.ui.fragment.SpreadFragment
import com.pribevia.haoying.main.utils.ComplianceUtil
import com.pribevia.haoying.main.vm.HomeTab
import com.pribevia.haoying.main.vm.HomeViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats

class HomeActivity : BaseActivity<MainActivityHomeBinding>() {
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val makeFragment by lazy { MakeFragment() }
    private val spreadFragment by lazy { SpreadFragment() }
    private val mineFragment by lazy { MineFragment() }
    /**
     * Page positions follow this order, with make at 0, spread at 1 and mine at 2. onTabChanged finds pages
     * here with indexOf, so this order decides which page each tab shows.
     */
    private val fragments by lazy {
        listOf(
            makeFragment, spreadFragment, mineFragment,
        )
    }
    private val homeViewModel: HomeViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.main_activity_home
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this@HomeActivity, Color.TRANSPARENT)
        binding.vm = homeViewModel
        binding.tvMakeTab.onClick {
            Stats.create(HomeStats::class.java).homeTabClick("制作")
            homeViewModel.curTab.value = HomeTab.MAKE
        }
        binding.tvSpreadTab.onClick {
            Stats.create(HomeStats::class.java).homeTabClick("变现")
            homeViewModel.curTab.value = HomeTab.SPREAD
        }
        binding.tvSchoolTab.visibility = View.GONE
        binding.tvMineTab.onClick {
            Stats.create(HomeStats::class.java).homeTabClick("我的")
            // A null userLoginInfo counts as signed out. curTab is left unchanged, so the current
            // page stays on screen.
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage(null)
            } else {
                homeViewModel.curTab.value = HomeTab.MINE
            }
        }
        binding.tvCenterMakeTab.onClick {
            Stats.create(HomeStats::class.java).homeTabClick("制作")
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage(null)
            } else {
                homeViewModel.curTab.value = HomeTab.CENTER_MAKE
            }
        }
        binding.tvCenterMakeTab.visibility = View.GONE
        // This first access creates the lazy adapter, and the adapter reads the lazy fragments
        // list when it asks for pages.
        binding.vpContent.adapter = adapter
        // 预加载5个页面
        binding.vpContent.offscreenPageLimit = 5
        // Swiping is off so the pager position only follows curTab; a swipe would change the page
        // without updating the selected tab.
        binding.vpContent.isUserInputEnabled = false
    }


    override fun initData() {
        // Every tab change arrives here, whether it comes from a click or from the event-bus
        // handler below.
        homeViewModel.curTab.observe(this@HomeActivity) {
            onTabChanged(it)
        }
        // The Boolean payload is never read, so any post on this key switches to the make tab.
        LiveEventBus.get<Boolean>("KEY_MY_MAKE_PAGE")
            .observe(this@HomeActivity) {
                onMakePageEvent(it)
            }
        homeViewModel.heartBeat()
        ComplianceUtil.requestNeedBindPhone()
    }


    private val adapter by lazy {
        object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            /**
             * Returns the instances held in fragments, so a position maps directly to that list's
             * order.
             */
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
    }


    private fun onTabChanged(tab: HomeTab?) {
        when (tab) {
            HomeTab.MAKE -> {
                binding.vpContent.setCurrentItem(fragments.indexOf(makeFragment))
            }

            // The pager is not moved, so the previously shown page stays under the dialog.
            HomeTab.CENTER_MAKE -> {
                showAICenterFuncDlg()
            }
            HomeTab.SPREAD -> {
                binding.vpContent.setCurrentItem(fragments.indexOf(spreadFragment))
            }
            HomeTab.MINE -> {
                binding.vpContent.setCurrentItem(fragments.indexOf(mineFragment))
            }
            else -> {
                LogUtils.d("触发了不存在的tab:${tab}")
            }
        }
    }

    private fun onMakePageEvent(isAgent: Boolean?) {
        homeViewModel.curTab.value = HomeTab.MAKE
    }


    private fun showAICenterFuncDlg() {
        // The tag "AICenterFuncDlg" is the name the dialog is registered under in the fragment
        // manager.
        AICenterFuncDlg()
            .show(supportFragmentManager, "AICenterFuncDlg")
    }
}
