/*
 * Shows a wallet income screen with two category tabs and a row of platform filter chips above a
 * record list. initData requests the platform list for the novel category. When that list arrives,
 * an observer rebuilds the chips and auto-selects the first one, which asks the spread ViewModel
 * for that platform's keyword income. The income list then flows back through a second observer
 * into the adapter. Switching category tabs reloads the platforms and restarts this chain, while
 * selectedIndex and tabViews hold the chip state that refreshFilterStyles reads.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.NovelPlatformInfoBean
import com.pribevia.haoying.main.databinding.MainActivityWalletDetailBinding
import com.pribevia.haoying.main.ui.adapter.WalletRecordAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.NovelSpreadViewModel
import com.pribevia.haoying.main.vm.SpreadViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

/**
 * 钱包明细页面。
 * 功能：
 * 1. 展示用户钱包收益明细 列表
 * 2. 支持按小说/短剧分类切换 查询数据
 *
 */
class WalletDetailActivity : BaseActivity<MainActivityWalletDetailBinding>() {

    // 收益记录列表适配器：绑定 RecyclerView
    private val adapter by lazy { WalletRecordAdapter() }

    // 当前选中的分类：默认小说，WalletTab.NOVEL = 小说分类，WalletTab.SHORT = 短剧分类
    private var currentTab = WalletTab.NOVEL

    // 收益明细 ViewModel，从 Application 作用域获取
    private val spreadViewModel: SpreadViewModel by ViewModelLazy(
        SpreadViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )

    // 渠道平台 ViewModel，从 Application 作用域获取
    private val novelSpreadVm: NovelSpreadViewModel by ViewModelLazy(
        NovelSpreadViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )

    /**
     * Index into tabViews of the highlighted platform chip; each selectPlatform call overwrites it
     * and only refreshFilterStyles reads it.
     */
    private var selectedIndex = 0

    /**
     * Chips kept in the same order as the platforms they were built from, so a chip's position
     * equals the index passed to selectPlatform.
     */
    private val tabViews = mutableListOf<TextView>()


    enum class WalletTab {
        NOVEL, SHORT
    }

    // 分类切换核心
    /**
     * 切换分类标签（小说 <-> 短剧）
     * 1. 更新当前分类
     * 2. 更新分类按钮样式
     * 3. 重新加载对应分类的平台列表
     */
    // 点击小说/短剧Tab切换
    private fun switchTab(tab: WalletTab) {
        // Tapping the tab that is already active does nothing, so it neither refetches platforms
        // nor resets the chosen chip.
        if (tab == currentTab) return
        currentTab = tab
        updateTabStyle(binding.tvTabNovel, tab == WalletTab.NOVEL)
        updateTabStyle(binding.tvTabShort, tab == WalletTab.SHORT)
        // The new chips and the income query only follow once platformList emits again.
        loadPlatforms(tab)
    }

    // 更新分类标签样式
    private fun updateTabStyle(tabView: TextView, isSelected: Boolean) {
        // The selected tab gets blue bold text and the other gets grey regular text.
        val colorRes = if (isSelected) "#1E6BFF" else "#9AA3B4"
        tabView.setTextColor(Color.parseColor(colorRes))
        tabView.setTypeface(if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    private fun loadPlatforms(tab: WalletTab) {
        // The tab is turned into the category string the platform request expects; for example,
        // SHORT becomes "shortMovie".
        val type = when(tab) {
            WalletTab.NOVEL -> "novel"
            WalletTab.SHORT -> "shortMovie"
        }
        novelSpreadVm.getPlatformList(type)
    }

    override fun getLayoutId(): Int = R.layout.main_activity_wallet_detail


    override fun initView() {
        // Both ViewModels live in the application's store, so they outlive this activity and the
        // observers below may fire at once with the last value they held.
        attachBaseVMEvent(spreadViewModel)
        binding.model = spreadViewModel
        binding.titlebar.setInfo(TitleBarInfo("钱包明细"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        setupTabs()
        setupRecyclerView()

        // 1. 监听平台列表数据
        novelSpreadVm.platformList.observe(this) { platformList ->
            if (platformList != null) {
                // The list is copied into a new ArrayList so the extra entry that
                // createPlatformFilters inserts does not change the ViewModel's data; only the
                // novelPlatform field is read here.
                createPlatformFilters(ArrayList(platformList.novelPlatform))
            }
        }

        // 2. 监听收益明细列表数据
        spreadViewModel.keywordIncomeList.observe(this) { list ->
            list?.let { adapter.submitList(it) }
        }
    }

    private fun createPlatformFilters(platforms: MutableList<NovelPlatformInfoBean>) {
        // Old chips are removed from both the layout and tabViews so that indices start again at
        // 0.
        binding.llPlatformTabs.removeAllViews()
        tabViews.clear()

        if (currentTab == WalletTab.NOVEL) {
            // In the novel category a fixed entry is put first, so it becomes the default chip;
            // for example, three platforms from the server give four chips, with this one at index
            // 0.
            platforms.add(0, NovelPlatformInfoBean("heiyanStory","黑岩故事会"))
        }

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The dp values become whole pixels by truncation; at density 2.0 the 8dp margin is
            // 16px, and the 12dp and 6dp paddings are 24px and 12px.
            marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, resources?.displayMetrics
            ).toInt()
        }

        val paddingH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources?.displayMetrics).toInt()
        val paddingV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources?.displayMetrics).toInt()

        platforms.forEachIndexed { index, filter ->
            val tabView = TextView(this).apply {
                text = filter.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                setPadding(paddingH, paddingV, paddingH, paddingV)
                isClickable = true
                isFocusable = true

                val outValue = TypedValue()
                theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                setBackgroundResource(outValue.resourceId)

                // Each chip captures its own index and bean, so a tap needs no lookup in tabViews.
                onClick { selectPlatform(index, filter) }

                layoutParams = params
            }

            binding.llPlatformTabs.addView(tabView)
            tabViews.add(tabView)
        }

        // 默认选中第一个
        if (platforms.isNotEmpty()) {
            // Choosing the first chip also starts its income query; with no platforms no query
            // runs, and the list keeps whatever it showed before.
            selectPlatform(0, platforms[0])
        }
    }

    private fun selectPlatform(index: Int, platform: NovelPlatformInfoBean) {
        selectedIndex = index
        refreshFilterStyles()
        // Styles are refreshed before the request so the highlight changes at once, while the
        // records arrive later through keywordIncomeList.
        spreadViewModel.getKeywordIncomeList(platform.code)
    }


    private fun refreshFilterStyles() {
        // Every chip is restyled on each selection, so the previously highlighted one is cleared
        // without being tracked separately.
        tabViews.forEachIndexed { index, tv ->

            if (index == selectedIndex) {
                tv.setTypeface(null, Typeface.BOLD)
                tv.setBackgroundResource(R.drawable.main_filter_yes_bg)
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_dark))
            } else {
                tv.setTypeface(null, Typeface.NORMAL)
                tv.setBackgroundResource(R.drawable.main_filter_no_bg)
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_grey))
            }
        }
    }
    override fun initData() {
        // The first load uses the novel category, matching currentTab's initial value, so the tab
        // state and the loaded platforms agree.
        loadPlatforms(WalletTab.NOVEL)
    }

    private fun setupTabs() {
        binding.tvTabNovel.onClick { switchTab(WalletTab.NOVEL) }
        binding.tvTabShort.onClick { switchTab(WalletTab.SHORT) }
    }
    /**
     * 初始化 RecyclerView 相关配置
     */
    private fun setupRecyclerView() {
        binding.rvWalletRecords.run {
            // 设置线性布局管理器，列表项垂直排列
            layoutManager = LinearLayoutManager(this@WalletDetailActivity)
            // 绑定列表适配器，用于渲染收益明细 数据
            adapter = this@WalletDetailActivity.adapter
        }
    }

    private companion object
}
