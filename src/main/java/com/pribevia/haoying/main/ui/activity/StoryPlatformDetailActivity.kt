/*
 * Shows one story platform, received as a parcelable argument, with a searchable paged list of its
 * books and a row of category tabs. initData checks the argument and points the view model's list
 * query at the platform code. initView shows the platform, attaches the adapter, and wires the
 * search, clear, introduction and category controls. The adapter pages from
 * viewModel.storyBookPageData, so every search change goes through setStoryListParam. The search
 * and clear buttons then call adapter.refresh(). The category tabs only restyle the buttons.
 */
package com.pribevia.haoying.main.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.NovelPlatformInfoBean
import com.pribevia.haoying.main.databinding.MainActivityStoryPlatformDetailBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.DialogUtils
import com.pribevia.haoying.main.vm.NovelSpreadViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class StoryPlatformDetailActivity : BaseActivity<MainActivityStoryPlatformDetailBinding>() {

    private val viewModelLazy = viewModels<NovelSpreadViewModel>()

    companion object {
        const val TAG = "StoryPlatformDetailActivity"
    }

    private val platformInfo by parcelableArg<NovelPlatformInfoBean>()

    /**
     * The adapter is built on first use, so viewModel and its storyBookPageData are read only at
     * that point. Rows are diffed by their id.
     */
    private val adapterLazy = lazy {
        StoryBookAdapter(
            this,
            R.layout.main_item_story_book, diffItems(
                { it.id },

                ),
            viewModel.storyBookPageData
        )
    }
    private val adapter get() = adapterLazy.value

    private val viewModel: NovelSpreadViewModel get() = viewModelLazy.value

    /**
     * Label of the current tab; it starts at the same value the all-button passes.
     */
    private var selectedCategory = "全部"

    /**
     * 选中分类标签，切换各分类按钮的选中样式
     */
    private fun selectCategory(category: String, selectedButtonId: Int) {
        selectedCategory = category
        // Exactly one of the five buttons gets the filled background and white text, and the other
        // four get the white rounded background with gray text. The match is on the id passed in.
        listOf(
            binding.btnCategoryAll,
            binding.btnCategorySuspense,
            binding.btnCategoryXianxia,
            binding.btnCategoryShibo,
            binding.btnCategoryGuyan
        ).forEach { btn ->
            if (btn.id == selectedButtonId) {
                btn.setBackgroundResource(R.drawable.main_submit_button)
                btn.setTextColor(resources.getColor(android.R.color.white, null))
            } else {
                btn.setBackgroundResource(R.drawable.main_bg_white_round_8)
                btn.setTextColor(
                    resources.getColor(
                        android.R.color.darker_gray,
                        null
                    )
                )
            }
        }
        // onCategoryChanged has an empty body, so picking a tab leaves the list query unchanged.
        onCategoryChanged(category)
    }

    private fun onCategoryChanged(category: String) {
        // 目前不按分类筛选列表
    }


    override fun initData() {
        // Without the argument the screen toasts, finishes, and returns before any list query is
        // set.
        if (platformInfo == null) {
            MyToast.showShort("缺少 promote_info 参数")
            finish()
            return
        }
        Log.w(TAG, "initData platformInfo: ${platformInfo}")
        // Only the platform code is passed here. No keyword is given.
        viewModel.setStoryListParam(platformInfo!!.code)

    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.setModel(viewModel)
        binding.titleBar.setInfo(TitleBarInfo(platformInfo!!.name))
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }

        // 平台信息展示
        Glide.with(this).load(platformInfo!!.image)
            .error(com.calvirix.common.R.mipmap.common_logo)
            .into(binding.ivPlatformIcon)
        binding.tvPlatformName.text = platformInfo!!.name

        // The refresh view and msLayout are handed to the adapter before it is set on the
        // RecyclerView.
        adapter.bindViews(binding.refresh, binding.msLayout)

        binding.rv.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon shows whenever the field holds any character. When the trimmed text
            // is empty, for example after typing "  ", the query resets to the platform code with
            // an empty keyword. This path does not call adapter.refresh().
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (s?.trim().isNullOrEmpty()) {
                    viewModel.setStoryListParam(platformInfo!!.code, "")
                }
            }

        })
        binding.btnSearch.onClick {
            val text = binding.etSearch.text
            // Blank input only shows a field error. Any other input is sent untrimmed, so " abc "
            // goes out with its spaces.
            if (text.isNullOrBlank()) {
                binding.etSearch.error = "请输入小说名称"
                return@onClick
            } else {
                viewModel.setStoryListParam(platformInfo!!.code, text.toString())
                adapter.refresh()
            }
        }
        // 一键清除搜索并重置到平台默认列表
        binding.ivClear.onClick {
            val text = binding.etSearch.text
            // clear() fires afterTextChanged, which already resets the query with an empty
            // keyword. The reset below repeats it and then refreshes the list.
            if (text.isNullOrBlank()) return@onClick
            text.clear()
            viewModel.setStoryListParam(platformInfo!!.code, "")
            adapter.refresh()
        }
        //显示介绍
        binding.btnIntroduce.onClick {
            showIntroduce()
        }
        // 分类选中态切换
        binding.btnCategoryAll.onClick { selectCategory("全部", binding.btnCategoryAll.id) }
        binding.btnCategorySuspense.onClick {
            selectCategory(
                "悬疑",
                binding.btnCategorySuspense.id
            )
        }
        binding.btnCategoryXianxia.onClick {
            selectCategory(
                "仙侠",
                binding.btnCategoryXianxia.id
            )
        }
        binding.btnCategoryShibo.onClick { selectCategory("世博", binding.btnCategoryShibo.id) }
        binding.btnCategoryGuyan.onClick { selectCategory("古言", binding.btnCategoryGuyan.id) }
    }

    override fun getLayoutId(): Int = R.layout.main_activity_story_platform_detail

    private fun showIntroduce() {
        val info = platformInfo
        // The rule text is passed even when platformInfo is null, in which case it arrives as
        // null.
        DialogUtils.showIntroduceDialog(this, info?.rule)
    }
}
