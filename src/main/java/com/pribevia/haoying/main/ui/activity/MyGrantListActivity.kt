/*
 * Shows the user's grants in a list that a row of category chips, built in code, can narrow down.
 * A chip click records its index, restyles every chip against it and asks MyGrantViewModel for
 * grants with that category's key. Results arrive through the grantList LiveData and go to the
 * adapter. Tapping a grant opens one of two screens, chosen by whether it has a promotion.
 */
package com.pribevia.haoying.main.ui.activity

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
import com.pribevia.haoying.main.databinding.MainActivityMyGrantBinding
import com.pribevia.haoying.main.ui.adapter.GrantListAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.MyGrantViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

class MyGrantListActivity : BaseActivity<MainActivityMyGrantBinding>() {
    override fun getLayoutId(): Int = R.layout.main_activity_my_grant

    private val viewModel: MyGrantViewModel by viewModels()
    /**
     * Built lazily, on first use. When isHasPromotion is true the grant opens GrantDetailActivity,
     * otherwise AddKeywordActivity. Either way it passes three extras, grantInfo, platformInfo and
     * bookDetail, with the last two built from the grant's own fields.
     */
    private val adapter: GrantListAdapter by lazy {
        GrantListAdapter { grantInfo, isHasPromotion ->
            val cls = if (isHasPromotion) GrantDetailActivity::class.java else AddKeywordActivity::class.java
            toActivityAuthed(cls, bundleOf("grantInfo" to grantInfo, "platformInfo" to NovelPlatformInfoBean(grantInfo.novelPlatform, grantInfo.novelPlatformName), "bookDetail" to NovelDetailBean(grantInfo.novelId)))
        }
    }

    /**
     * Each pair holds a chip label and the key sent to getGrantList. List order fixes chip order
     * and the index that selectCategory receives.
     */
    private val categories = listOf(
        Pair("全部", ""),
        Pair("黑岩故事会", "heiyanStory"),
        Pair("小说", "novel"),
        Pair("短剧", "shortMovie")
    )

    /**
     * Filled in categories order, so position i holds the chip for categories[i], and
     * selectedIndex indexes both lists.
     */
    private val filterViews = mutableListOf<TextView>()
    private var selectedIndex = 0

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.titlebar.info = TitleBarInfo("我的推广")

        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }


        createCategoryFilters()
        // 隐藏状态筛选
        binding.hsvStatusFilters.visibility = View.GONE
        binding.rvPromotions.layoutManager = LinearLayoutManager(this)
        binding.rvPromotions.adapter = adapter

        viewModel.grantList.observe(this, ::onGrantListLoaded)
    }

    override fun initData() {
        viewModel.getGrantList()
    }

    private fun createCategoryFilters() {
        val container = binding.layoutCategoryFilters
        // Converts dp to pixels for the current density and truncates the result. At density 2.0
        // the 12dp and 6dp paddings become 24px and 12px.
        val hPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources?.displayMetrics).toInt()
        val vPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources?.displayMetrics).toInt()
        categories.forEachIndexed { index, pair ->
            val tv = TextView(this).apply {
                this.text = pair.first
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(hPadding, vPadding, hPadding, vPadding)
                isClickable = true
                isFocusable = true
                val outValue = TypedValue()
                theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                setBackgroundResource(outValue.resourceId)
                onClick {
                    selectCategory(index)
                }
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@MyGrantListActivity.resources?.displayMetrics).toInt()
                }
            }
            container.addView(tv)
            filterViews.add(tv)
        }
        // Runs after the loop so that updateFilterStyles can see every chip. It marks the first
        // chip and loads its category.
        selectCategory(0)
    }

    private fun selectCategory(index: Int) {
        selectedIndex = index
        updateFilterStyles()
        // The first argument is always an empty string here. The second is the chosen key, so
        // index 3 sends shortMovie.
        viewModel.getGrantList("", categories[index].second)
    }

    private fun updateFilterStyles() {
        filterViews.forEachIndexed { i, tv ->
            if (i == selectedIndex) {
                tv.setBackgroundResource(R.drawable.main_filter_yes_bg)
                tv.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            } else {
                tv.setBackgroundResource(R.drawable.main_filter_no_bg)
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_dark))
            }
        }
    }

    private fun onGrantListLoaded(list: PageListBean<GrantInfo>) {
        // Only the page bean's list field reaches the adapter.
        adapter.submitList(list.list)
    }
}
