/*
 * Shows a paged history list of either one-click film or AI drama projects, picked by the
 * "projectType" argument that getInstance stores. initView first wires the adapter to the refresh
 * and state views and the RecyclerView, then attaches aiDramaOwner or oneClickFilmOwner from the
 * view model as its data source. Each row turns the project's numeric status into a label, a
 * colour and a progress value. A tap either shows a toast for AI drama projects that are still
 * generating or have failed, or opens the screen from buildOneClickFilmNavigation.
 */
package com.pribevia.haoying.main.dub_backend

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.buildOneClickFilmNavigation
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 一键成片 / AI漫剧 历史记录列表。
 */
class OneClickFilmHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    private val viewModel: AiMyTaskListModel by viewModels()

    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    override fun initData() = Unit

    /**
     * Defaults to "one_click_film" when no argument was set. Any value other than "ai_drama" gets
     * one-click film behaviour for the display name, click handling and data owner.
     */
    private val projectType: String by lazy {
        arguments?.getString(PARAM_PROJECT_TYPE) ?: "one_click_film"
    }

    private val displayName: String by lazy {
        when (projectType) {
            "ai_drama" -> "AI 漫剧"
            else -> "一键成片"
        }
    }

    /**
     * Created lazily on first use in setupList, so the fragment reference it captures is only read
     * once the view exists.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<ResponseOneClickFilmProject, MainItemAiMyTaskV2Binding>(
            this,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: ResponseOneClickFilmProject?
            ) {
                holder.binding.apply {
                    lifecycleOwner = this@OneClickFilmHistoryFragment
                    tvTag1.text = displayName
                    // Extra tags are hidden on every bind because holders are recycled and could
                    // still show state from another row.
                    tvTag2.visibility = View.GONE
                    tvTag3.visibility = View.GONE
                    tvTag4.visibility = View.GONE

                    // A null item only sets the tag, so the other views keep whatever the recycled
                    // holder last held.
                    item?.let {
                        tvTitle.text = displayName
                        ivPrev.visibility = View.GONE
                        tvIdContent.text = it.seqNo
                        // A new formatter is built on each bind, using the default locale and time
                        // zone. gmtCreate is passed to Date as epoch milliseconds.
                        tvTimeContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(Date(it.gmtCreate))
                        tvClick.visibility = View.VISIBLE
                        tvClick.text = "查看项目"

                        // Single digits are stages; a trailing 1 marks the stage done and a
                        // trailing 9 marks a failure. For example, status 39 shows "分镜图片生成失败" with
                        // progress 0, and 41 shows 100.
                        when (it.status) {
                            0 -> bindStatus(this, "初始化", 5)
                            1 -> bindStatus(this, "提取文案中", 15)
                            2 -> bindStatus(this, "生成分镜提示词中", 30)
                            21 -> bindStatus(this, "分镜提示词已完成", 45)
                            29 -> bindStatus(this, "分镜提示词生成失败", 0)
                            3 -> bindStatus(this, "生成分镜图片中", 60)
                            31 -> bindStatus(this, "分镜图片已完成", 75)
                            39 -> bindStatus(this, "分镜图片生成失败", 0)
                            4 -> bindStatus(this, "生成视频中", 90)
                            41 -> bindStatus(this, "视频已生成", 100)
                            49 -> bindStatus(this, "视频生成失败", 0)
                            5 -> bindStatus(this, "项目已完成", 100)
                            else -> bindStatus(this, "状态异常: ${it.status}", 0)
                        }
                    }
                }
            }

            private fun bindStatus(
                binding: MainItemAiMyTaskV2Binding,
                text: String,
                progress: Int
            ) {
                binding.tvState.text = text
                // The colour comes from the label text, so failures and the unknown-status
                // fallback turn red. Renaming a label without keeping those words changes its
                // colour.
                val isError = text.contains("失败") || text.contains("异常")
                binding.tvState.visibility = View.VISIBLE
                binding.tvState.setTextColor(if (isError) Color.RED else Color.parseColor("#1990FF"))
                binding.pbCircle.progress = progress
                binding.pbHorizion.progress = progress
            }
        }
    }

    private fun setupList() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        pageAdapter.setOnItemClickListener { _, _, item ->
            if (item != null) {
                // Only AI drama projects are gated. Statuses 0–2 just show a toast, and 29 shows
                // failureReason or a fallback text. Every other case navigates, and nothing
                // happens when buildOneClickFilmNavigation returns null.
                if (projectType == "ai_drama" && item.status in setOf(0, 1, 2)) {
                    ToastUtils.showShort("分镜仍在生成中")
                } else if (projectType == "ai_drama" && item.status == 29) {
                    ToastUtils.showShort(item.failureReason ?: "分镜生成失败")
                } else {
                    buildOneClickFilmNavigation(item)?.let { (activityClass, bundle) ->
                        toActivity(activityClass, bundle)
                    }
                }
            }
        }
        binding.rv.adapter = pageAdapter
    }

    override fun initView() {
        setupList()
        // Must match the project type so the list pages the same kind of project that the rows are
        // labelled as.
        val owner = if (projectType == "ai_drama") {
            viewModel.aiDramaOwner
        } else {
            viewModel.oneClickFilmOwner
        }
        pageAdapter.attachDataOwner(viewLifecycleOwner, owner)
    }

    companion object {
        private const val PARAM_PROJECT_TYPE = "projectType"

        /**
         * Sets projectType as an argument so the lazy properties can read it after the fragment is
         * recreated.
         */
        fun getInstance(projectType: String): OneClickFilmHistoryFragment {
            return OneClickFilmHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_PROJECT_TYPE, projectType)
                }
            }
        }
    }
}
