/*
 * Shows one novel platform's detail screen: a header with the platform icon and name, then two
 * tabs that switch between a list of books and a list of grants, both drawn into the same
 * RecyclerView. initData checks that the platformInfo argument exists and loads the book list.
 * initView observes the view model's novelList and grantList and builds the tabs. Whenever either
 * list arrives, its adapter is swapped onto the RecyclerView. selectedIndex is the shared state:
 * selectTab writes it, and the adapters' return blocks read it to reload the list for the tab that
 * is open.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.GrantInfo
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.bean.NovelPlatformInfoBean
import com.pribevia.haoying.main.bean.PageListBean
import com.pribevia.haoying.main.databinding.MainActivityNovelPlatformDetailBinding
import com.pribevia.haoying.main.ui.adapter.GrantListAdapter
import com.pribevia.haoying.main.ui.adapter.NovelListAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.DialogUtils
import com.pribevia.haoying.main.vm.NovelSpreadViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.boolArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class NovelPlatformDetailActivity : BaseActivity<MainActivityNovelPlatformDetailBinding>() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.main_activity_novel_platform_detail
    }

    private val viewModel: NovelSpreadViewModel by viewModels()

    private val platformInfo: NovelPlatformInfoBean? by parcelableArg()

    //是否显示添加关键词按钮
    private val showKeyword: Boolean? by boolArg()

    /**
     * Built lazily, so it is created only the first time a grant list is shown.
     */
    private val grantListAdapter: GrantListAdapter by lazy {
        // With permission a grant opens GrantDetailActivity, otherwise AddKeywordActivity; the
        // platform info is rebuilt from the grant's own fields rather than taken from this
        // screen's argument.
        GrantListAdapter { grantInfo, hasPerm ->
            toActivityAuthed(
                if (hasPerm) GrantDetailActivity::class.java else AddKeywordActivity::class.java,
                bundleOf(
                    "grantInfo" to grantInfo,
                    "platformInfo" to NovelPlatformInfoBean(
                        grantInfo.novelPlatform, grantInfo.novelPlatformName
                    ),
                    "bookDetail" to NovelDetailBean(grantInfo.novelId),
                )
            ) {
                // The trailing block reloads grants when the second tab is selected and books
                // otherwise, keeping the list in step with the visible tab.
                if (selectedIndex == 1) {
                    viewModel.getGrantList(platformInfo!!.code)
                } else {
                    viewModel.getNovelList(platformInfo!!.code)
                }

            }
        }
    }

    private val novelListAdapter: NovelListAdapter by lazy {
        // A book row always opens AddKeywordActivity, passing this screen's platformInfo together
        // with the tapped book.
        NovelListAdapter { bookDetail ->
            toActivityAuthed(
                AddKeywordActivity::class.java,
                bundleOf(
                    "platformInfo" to platformInfo,
                    "bookDetail" to bookDetail,
                )
            ) {
                if (selectedIndex == 1) {
                    viewModel.getGrantList(platformInfo!!.code)
                } else {
                    viewModel.getNovelList(platformInfo!!.code)
                }

            }
        }
    }

    /**
     * Both show methods reassign the RecyclerView adapter, so whichever list was delivered last is
     * the one displayed.
     */
    private fun showNovelList(pageListBean: PageListBean<NovelDetailBean>) {
        binding.rvPromotions.adapter = novelListAdapter
        novelListAdapter.submitList(pageListBean.list)
    }

    private fun showGrantList(pageListBean: PageListBean<GrantInfo>) {
        binding.rvPromotions.adapter = grantListAdapter
        grantListAdapter.submitList(pageListBean.list)
    }

    // ========== 筛选分类TabBar ==========
    private val tabTitles: MutableList<String> = mutableListOf("热门书籍", "我的推广")
    private val tabViews = ArrayList<TextView>()
    /**
     * Index into tabTitles and tabViews; 0 means books and 1 means grants.
     */
    private var selectedIndex = 0

    private fun buildCategoryTabs() {
        // Any platform code containing "Movie" relabels the first tab; only the label changes, and
        // the same novel-list call is still used.
        if (platformInfo!!.code.contains("Movie")) {
            tabTitles[0] = "热门短剧"
        }

        // Converts dp to pixels for the current density; for example, 12dp at density 2.0 gives
        // 24px, and toInt truncates any fraction.
        val horizontalPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources?.displayMetrics)
                .toInt()
        val verticalPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources?.displayMetrics)
                .toInt()

        tabTitles.forEachIndexed { index, title ->
            val tv = TextView(this).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                isClickable = true
                isFocusable = true
                // 添加点击反馈背景
                val outValue = android.util.TypedValue()
                theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                setBackgroundResource(outValue.resourceId)
                setOnClickListener { onTabClicked(index, it) }
            }

            // Each tab wraps its text and keeps an 8dp end margin from the next tab.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        resources?.displayMetrics
                    )
                        .toInt()
            }
            tv.layoutParams = lp
            binding.layoutCategoryFilters.addView(tv)
            tabViews.add(tv)
        }
        // Selecting tab 0 styles the tabs and triggers the first book-list load.
        selectTab(0)
    }

    private fun onTabClicked(index: Int, v: View) {
        selectTab(index)
    }

    /**
     * Bolds the selected tab and greys the others, then loads data: index 0 fetches books, and any
     * other index fetches grants.
     */
    private fun selectTab(index: Int) {
        selectedIndex = index
        tabViews.forEachIndexed { i, tv ->
            val selected = i == selectedIndex
            if (selected) {
                tv.setTypeface(null, Typeface.BOLD)
                tv.setTextColor(
                    ContextCompat.getColor(this, R.color.main_text_dark)
                )
            } else {
                tv.setTypeface(null, Typeface.NORMAL)
                tv.setTextColor(
                    ContextCompat.getColor(this, R.color.main_text_grey)
                )
            }
        }
        if (index == 0) {
            viewModel.getNovelList(platformInfo!!.code)
        } else {
            viewModel.getGrantList(platformInfo!!.code)
        }
    }
    // ========== 筛选分类TabBar 内容结束 ==========

    override fun initData() {
        // A missing argument ends the screen, and the return stops the later !! dereferences from
        // running on null.
        if (platformInfo == null) {
            MyToast.showShort("缺少 promote_info 参数")
            finish()
            return
        }

        Log.w("NovelPlatformDetailActi", "initData promoteInfo: $platformInfo")

        // Loads the book list for the default tab.
        viewModel.getNovelList(platformInfo!!.code)
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.setModel(viewModel)

        // Each observer only renders the list and never changes selectedIndex.
        viewModel.novelList.observe(this) {
            showNovelList(it)
        }
        viewModel.grantList.observe(this) {
            showGrantList(it)
        }

        // platformInfo!! here depends on the argument being present when initView runs.
        binding.titlebar.setInfo(
            TitleBarInfo(
                platformInfo!!.name,
            )
        )
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // If the image fails to load, the common logo is shown instead.
        Glide.with(binding.root).load(platformInfo!!.image)
            .error(com.calvirix.common.R.mipmap.common_logo)
            .into(binding.ivPlatformIcon)
        binding.tvPlatformName.text = platformInfo!!.name
        binding.btnIntroduce.onClick { showIntroduce() }

        // 初始化分类tab
        buildCategoryTabs()

        // The layout manager is set here, and items appear once a list is delivered to an adapter.
        binding.rvPromotions.layoutManager = LinearLayoutManager(this)
        // Opens AddKeywordActivity with an empty NovelDetailBean and passes no reload block, so
        // the list is not refreshed on return.
        binding.btnAddKeyword.onClick {
            toActivity(
                AddKeywordActivity::class.java,
                bundleOf(
                    "platformInfo" to platformInfo,
                    "bookDetail" to NovelDetailBean(),
                )
            )
        }
        // The button is shown only when the flag is exactly true; both null and false hide it.
        binding.btnAddKeyword.visibility = if (showKeyword == true) View.VISIBLE else View.GONE
    }

    private fun showIntroduce() {
        // The safe call passes a null rule to the dialog when platformInfo is null.
        DialogUtils.showIntroduceDialog(this, platformInfo?.rule)
    }
}
