/*
 * Shows the detail page for one grant passed in through the launching Intent: a card with the
 * grant's book data, a row of status filters, and a list of keyword applications for that grant.
 * Each filter tap stores the chosen index in selectedIndex, restyles the row and asks
 * MyGrantViewModel for that grant's keywords with the matching status code. The RecyclerView
 * adapter is fed by observing viewModel.keywordList, so every reload reaches the list the same
 * way. Tapping a keyword opens FillWorkLinkActivity, and when that returns RESULT_OK the list is
 * reloaded with whatever filter is selected at that moment.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.Activity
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
import com.pribevia.haoying.main.databinding.MainActivityGrantDetailBinding
import com.pribevia.haoying.main.databinding.MainItemPromoteCardBinding
import com.pribevia.haoying.main.ui.adapter.KeywordListAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.MyGrantViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

/**
 * 推广详情页面
 *
 * 展示单个推广信息的详细数据，包含两部分：
 * 1. 推广信息卡片 - 显示小说名称、推广码、推广时间等基本信息（立即显示）
 * 2. 关键词申请列表 - 显示该推广的所有关键词及其状态（异步显示）
 *
 */
class GrantDetailActivity : BaseActivity<MainActivityGrantDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_grant_detail


    companion object {
        /**
         * Tag used by the Log call in initData.
         */
        const val TAG = "GrantDetailActivity"
    }

    // ==================== ViewModel 和适配器 ====================

    /** ViewModel 实例，负责关键词列表的获取和状态管理 */
    private val viewModel: MyGrantViewModel by viewModels()

    /** 推广信息，从 Intent Extras 传入，必须参数 */
    private val grantInfo:GrantInfo? by parcelableArg()

    /**
     * Built lazily so the click lambda can read grantInfo and selectedIndex at tap time rather
     * than at construction.
     */
    private val keywordAdapter by lazy {
        KeywordListAdapter { keyword ->
            val extras = bundleOf(
                "grantInfo" to grantInfo,
                "keywordInfo" to keyword
            )
            // Passes the grant and the tapped keyword under the keys "grantInfo" and
            // "keywordInfo"; the lambda below handles the returned result.
            toActivityAuthed(
                cls = FillWorkLinkActivity::class.java,
                extras = extras
            ) { result ->
                if(result.resultCode == Activity.RESULT_OK){
                    MyToast.showShort("提交成功")
                    // Reuses the current filter so the list keeps its selection after a submit,
                    // e.g. with selectedIndex 3 the request uses "PUBLISHING".
                    viewModel.getKeywordList(grantInfo!!.grantId, STATUS_OPTIONS[selectedIndex].first)
                }
            }
        }
    }
    /**
     * Each pair is the status code sent to the ViewModel, then the label shown on screen; list
     * order defines the indices that selectedIndex and filterViews share.
     */
    private val STATUS_OPTIONS = listOf(
        "" to "全部",
        "APPLYING" to "待审核",
        "APPLY_SUCCESS" to "待发布",
        "PUBLISHING" to "发布中",
        "PUBLISHED" to "发布成功",
        "REJECTED" to "审核失败"
    )

    /**
     * Entry i is the TextView for STATUS_OPTIONS[i], since both are filled in the same
     * forEachIndexed pass.
     */
    private val filterViews = ArrayList<TextView>()
    /**
     * Index into STATUS_OPTIONS of the active filter, starting at 0.
     */
    private var selectedIndex = 0

    // ==================== 生命周期方法 ====================

    /**
     * 初始化页面所有内容
     *
     * 初始化流程：
     * 1. 绑定 ViewModel 和 UI
     * 2. 设置标题栏和返回按钮
     * 3. 显示推广信息卡片（立即显示，无需网络）
     * 4. 初始化关键词列表 RecyclerView
     * 5. 观察 keywordList，异步显示关键词列表
     *
     * 注意：UI 更新操作需要在主线程执行
     */
    override fun initView() {
        // 绑定 ViewModel 和 UI
        attachBaseVMEvent(viewModel)
        // Exposes the ViewModel to the layout's data-binding expressions.
        binding.model = viewModel

        // 设置标题栏
        binding.titlebar.info = TitleBarInfo("推广详情")
        binding.titlebar.headerButtonLeft.onClick { finish() } // 返回按钮

        // 优先显示推广信息卡片（立即显示，无需网络）
        val grant = grantInfo!!
        // Fills the card from the Intent data alone, before any keyword request completes.
        bindGrantInfo(grant, binding.grantCard)

         // Ends by selecting index 0, which styles the row and issues the first filtered request.
         initStatusFilters()

        // 初始化关键词列表 RecyclerView
        binding.rvKeywords.layoutManager = LinearLayoutManager(this)
        binding.rvKeywords.adapter = keywordAdapter

        // 观察关键词列表数据变化（异步数据，通过 LiveData 更新 UI）
        viewModel.keywordList.observe(this) { keywords ->
            keywordAdapter.submitList(keywords) // 提交数据到适配器，触发 UI 更新
        }
    }

    /**
     * 初始化业务数据
     *
     * 业务逻辑：
     * 1. 验证 grantInfo 参数是否存在
     * 2. 记录日志
     * 3. 调用 ViewModel 获取关键词列表（异步）
     */
    override fun initData() {
        // Missing or unparcelable extras leave grantInfo null.
        if (grantInfo == null) {
            MyToast.showShort("缺少 promote_info 参数")
            finish()
            return
        }

        // Logs the whole GrantInfo through its toString.
        Log.w(TAG, "initData grantInfo: ${grantInfo}")

        // 根据 grantId 获取该推广下的所有关键词列表（异步请求）
        viewModel.getKeywordList(grantInfo!!.grantId)
    }

    // ==================== 状态筛选 ====================

    /**
     * 选择状态并更新样式和请求
     */
    private fun selectStatus(index: Int) {
        // Assigned before updateFilterStyles so the newly chosen view is the one drawn bold.
        selectedIndex = index
        updateFilterStyles()
        val status = STATUS_OPTIONS[index].first
        // The grantInfo!! here assumes the grant was present.
        viewModel.getKeywordList(grantInfo!!.grantId, status)
    }

    /**
     * 创建状态筛选项
     */
    private fun initStatusFilters() {
        val layout = binding.layoutStatusFilters
        // Converts dp to pixels for the current density; at density 2.0, 12dp gives 24px and 6dp
        // gives 12px, and toInt truncates any fraction.
        val padH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        val padV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()

        STATUS_OPTIONS.forEachIndexed { i, (_, label) ->
            val tv = TextView(this).apply {
                text = label
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(padH, padV, padH, padV)
                isClickable = true
                isFocusable = true
                // This inner TypedValue shadows the outer tv; it only receives the theme's
                // selectableItemBackground resource id for the press feedback.
                val tv = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)
                setBackgroundResource(tv.resourceId)
                // Captures the loop index i, so each view selects its own STATUS_OPTIONS entry.
                onClick { selectStatus(i) }
            }
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Gives 8dp of space after every filter, including the last.
            lp.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            tv.layoutParams = lp
            layout.addView(tv)
            filterViews.add(tv)
        }
        // 默认选中“全部”
        selectStatus(0)
    }

    /**
     * 更新筛选项选中样式
     */
    private fun updateFilterStyles() {
        // Walks every filter so exactly one, the one at selectedIndex, is bold with the dark
        // colour and the rest are normal grey.
        filterViews.forEachIndexed { i, tv ->
            if (i == selectedIndex) {
                tv.setTypeface(null, android.graphics.Typeface.BOLD)
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_dark))
            } else {
                tv.setTypeface(null, android.graphics.Typeface.NORMAL)
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_grey))
            }
        }
    }

    // ==================== 推广信息绑定 ====================

    /**
     * 绑定推广信息到卡片视图
     *
     * 显示内容：
     * - data-binding 设置推广信息
     * - 小说名称、平台、书籍ID、推广时间
     * - 关键词
     * - 书籍封面
     *
     * @param item 推广信息
     * @param binding 卡片视图绑定器
     */
    fun bindGrantInfo(item: GrantInfo, binding: MainItemPromoteCardBinding) {
        // Hands the item to the card layout's data-binding variable; the explicit text assignments
        // below set the labelled strings.
        binding.promotion = item

        // 小说名称：拼接小说标题和平台名称
        binding.tvNovelName.text = "名称： ${item.novelTitle} · ${item.novelPlatformName}"
        // 书籍ID：显示小说 ID
        binding.tvNovelId.visibility = View.VISIBLE
        binding.tvNovelId.text = "书籍ID：${item.outerId}"
        // 推广时间：直接显示创建时间
        binding.tvPromotionTime.text = "推广时间： ${item.createTime}"
        // 推广码：heiyanStory 平台显示推广码，其他平台显示关键词
        if (item.novelPlatform == "heiyanStory") {
            // For the "heiyanStory" platform the keywords are labelled as promotion codes; both
            // branches join several keywords with commas, e.g. ["a","b"] shows "a,b", and fall
            // back to "暂无" when the list is empty.
            if (item.keywords.isEmpty()) {
                binding.tvKeyword.text = "推广码：暂无"
            } else {
                binding.tvKeyword.text = "推广码：${item.keywords.joinToString(",")}"
            }
        } else {
            if (item.keywords.isEmpty()) {
                binding.tvKeyword.text = "关键词：暂无"
            } else {
                // Other platforms use the same join but with the keyword label.
                binding.tvKeyword.text = "关键词：${item.keywords.joinToString(",")}"
            }
        }

        // 隐藏状态和操作按钮
        binding.tvStatus.visibility = View.GONE
        (binding.btnAction.parent as View).visibility = View.GONE

        // 加载书籍封面，失败时显示默认图标
        Glide.with(binding.root)
            .load(item.novelCover)
            .error(com.calvirix.common.R.mipmap.common_logo)
            .into(binding.ivBookCover)
    }
}
