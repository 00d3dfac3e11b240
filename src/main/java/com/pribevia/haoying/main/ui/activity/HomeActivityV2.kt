/*
 * Shows the home screen as three pages in a ViewPager2 that cannot be swiped, so the page changes
 * only when HomeViewModel.curTab changes. Tab clicks, the "KEY_MY_MAKE_PAGE" bus event and publish
 * extras on the launch or new Intent all write curTab, and the observer in initData sends each
 * value to switchTab. ProductConfig.isKwjjHomeEnabled() picks the make fragment and the middle
 * page (publish or spread), and it also decides how the middle tab behaves. The Mine tab, and the
 * spread tab, open the login page instead when no login info is stored.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityHomeV2Binding
import com.pribevia.haoying.main.ui.dialog.AICenterFuncDlg
import com.pribevia.haoying.main.ui.fragment.KwjjMakeFragmentV2
import com.pribevia.haoying.main.ui.fragment.MakeFragmentV2
import com.pribevia.haoying.main.ui.fragment.MineFragmentV2
import com.pribevia.haoying.main.ui.fragment.PublishFragmentV2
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
import com.calvirix.common.bean.SimpleTaskDetail
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats
import java.io.File

class HomeActivityV2 : BaseActivity<MainActivityHomeV2Binding>() {

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * The flag is read on first access, so this fragment stays fixed for the life of the activity.
     */
    private val makeFragment by lazy {
        if (ProductConfig.isKwjjHomeEnabled()) KwjjMakeFragmentV2() else MakeFragmentV2()
    }
    private val publishFragment by lazy { PublishFragmentV2() }
    private val spreadFragment by lazy { SpreadFragment() }
    /**
     * This holds the same instance as publishFragment or spreadFragment. The other one is never
     * put in the list, and fragments.indexOf on it would return -1.
     */
    private val middleFragment: Fragment by lazy {
        if (ProductConfig.isKwjjHomeEnabled()) publishFragment else spreadFragment
    }
    private val mineFragment by lazy { MineFragmentV2() }

    /**
     * The list order sets the page indexes: 0 is make, 1 is the middle page and 2 is mine.
     */
    private val fragments by lazy {
        listOf(
            makeFragment,
            middleFragment,
            mineFragment
        )
    }

    override fun getLayoutId() = R.layout.main_activity_home_v2

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Both extras are removed before the flag check, so the same Intent object cannot trigger a
     * publish switch a second time, even when the flag is off.
     */
    private fun handlePublishIntent(intent: Intent) {
        val confirmedPublish = intent.getBooleanExtra("confirmPublish", false)
        // The as? cast gives null when the parcelable is some other type, and then nothing
        // happens.
        val taskDetail = intent.getParcelableExtra<Parcelable>("taskDetail") as? SimpleTaskDetail
        intent.removeExtra("confirmPublish")
        intent.removeExtra("taskDetail")

        if (!ProductConfig.isKwjjHomeEnabled()) return
        // A confirmed publish with no task detail leaves the tab as it was.
        if (confirmedPublish && taskDetail != null) {
            homeViewModel.curTab.value = HomeTab.PUBLISH
            homeViewModel.pendingPublishTask.value = taskDetail
        }
    }

    private val pagerAdapter by lazy {
        // createFragment hands out the shared lazy instances, so switchTab's indexOf lookups match
        // the pages shown.
        object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        binding.vm = homeViewModel

        binding.tvMakeTab.onClick {
            Stats.create(HomeStats::class.java).homeTabClick("制作")
            homeViewModel.curTab.value = HomeTab.MAKE
        }

        binding.tvPublishTab.onClick {
            if (ProductConfig.isKwjjHomeEnabled()) {
                Stats.create(HomeStats::class.java).homeTabClick("发布")
                homeViewModel.curTab.value = HomeTab.PUBLISH
            } else {
                Stats.create(HomeStats::class.java).homeTabClick("变现")
                // A user counts as logged in only when CommonKVOwner.userLoginInfo is non-null. If
                // it is null, curTab stays unchanged and the login page opens.
                val isLoggedIn = CommonKVOwner.userLoginInfo != null
                if (!isLoggedIn) {
                    accountProvider.toLoginPage(null)
                } else {
                    homeViewModel.curTab.value = HomeTab.SPREAD
                }
            }
        }

        binding.tvSchoolTab.isVisible = false

        binding.tvMineTab.onClick {
            Stats.create(HomeStats::class.java).homeTabClick("我的")
            val isLoggedIn = CommonKVOwner.userLoginInfo != null
            if (!isLoggedIn) {
                accountProvider.toLoginPage(null)
            } else {
                homeViewModel.curTab.value = HomeTab.MINE
            }
        }

        binding.vpContent.adapter = pagerAdapter
        // The limit of 5 is above the page count of 3, so every page is kept alive once created.
        binding.vpContent.offscreenPageLimit = 5
        // With swiping disabled, writing curTab is the only way the page changes.
        binding.vpContent.isUserInputEnabled = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handlePublishIntent(it) }
    }

    override fun initData() {
        // Every curTab value, including the PUBLISH value set by handlePublishIntent, reaches
        // switchTab once the lifecycle is active.
        homeViewModel.curTab.observe(this) { switchTab(it) }
        // A start with NEW_TASK|CLEAR_TOP makes a new instance, so its intent carries the publish
        // extras too (onNewIntent only sees them on a reused instance).
        handlePublishIntent(intent)

        LiveEventBus.get<Any>("KEY_MY_MAKE_PAGE")
            .observe(this) { onMakePageEvent(it as? Boolean) }

        homeViewModel.heartBeat()

        ComplianceUtil.requestNeedBindPhone()

        // If no matching font is found, any previously stored aigcFont value is kept.
        findPrefixSansFontFile()?.let { path ->
            CommonKVOwner.aigcFont = path
            Log.e("HomeActivityV2", "initData find aigc font $path")
        }
    }

    // Scans the system font folders for .ttf files and picks the first one (sorted by path) ending in "Sans.ttf"
    private fun findPrefixSansFontFile(): String? {
        val fontsPaths = mutableListOf<String>()
        val rootPaths = arrayOf(
            "/system/fonts/",
            "/system/font/",
            "/data/fonts/",
            "/product/fonts/"
        )

        for (root in rootPaths) {
            val file = File(root)
            if (file.exists() && file.isDirectory) {
                // listFiles returns null for an unreadable directory, which is skipped. Only files
                // directly inside each root are checked, not subfolders.
                file.listFiles()?.forEach {
                    if (it.isFile && it.name.endsWith(".ttf", true)) {
                        fontsPaths.add(it.absolutePath)
                    }
                }
            }
        }

        // Sorting makes the pick independent of listing order. The suffix match is case-sensitive,
        // unlike the ".ttf" filter; with no path ending in "Sans.ttf" nothing is stored.
        return fontsPaths.sorted().firstOrNull {
            // For example, "/system/fonts/DroidSans.ttf" sorts before "/system/fonts/NotoSans.ttf"
            // and is the one returned.
            it.endsWith("Sans.ttf")
        }
    }

    private fun switchTab(tab: HomeTab?) {
        // Null and any value not listed here only produce a debug log, and the page stays as it
        // is.
        when (tab) {
            HomeTab.MAKE -> binding.vpContent.setCurrentItem(fragments.indexOf(makeFragment))
            // CENTER_MAKE leaves the pager where it is and opens a new dialog each time the value
            // is set.
            HomeTab.CENTER_MAKE -> showAiCenterDialog()
            HomeTab.SPREAD -> {
                // When the flag is on, spreadFragment is not in the list, so this check keeps -1
                // from reaching setCurrentItem.
                if (!ProductConfig.isKwjjHomeEnabled()) {
                    binding.vpContent.setCurrentItem(fragments.indexOf(spreadFragment))
                }
            }
            HomeTab.PUBLISH -> {
                // When the flag is off, publishFragment is not in the list, so PUBLISH is ignored
                // in that case.
                if (ProductConfig.isKwjjHomeEnabled()) {
                    binding.vpContent.setCurrentItem(fragments.indexOf(publishFragment))
                }
            }
            HomeTab.MINE -> binding.vpContent.setCurrentItem(fragments.indexOf(mineFragment))
            else -> LogUtils.d("触发了不存在的tab:$tab")
        }
    }

    /**
     * The enable value is not read, so true, false and null all switch to MAKE.
     */
    private fun onMakePageEvent(enable: Boolean?) {
        homeViewModel.curTab.value = HomeTab.MAKE
    }

    private fun showAiCenterDialog() {
        AICenterFuncDlg().show(supportFragmentManager, "AICenterFuncDlg")
    }

    override fun useLightMode(): Boolean = false
}
