/*
 * Shows a paged list of AI account setup tasks and opens a task's result when it is tapped. Rows
 * come from viewModel.aiAccountOwner through pageAdapter. onBind fills each row and then calls
 * applyStatus to set the state label and both progress bars. A tap calls loadTaskDetail with the
 * item's id, which fetches the latest detail. A finished task opens AiAccountResultActivity with
 * the merged display fields; any other status shows a toast.
 */
package com.pribevia.haoying.main.dub_backend

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseAiAccountDetail
import com.pribevia.haoying.main.bean.mergeAiAccountDisplay
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.net.aiAccountApi
import com.pribevia.haoying.main.ui.activity.AiAccountResultActivity
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment
import java.text.SimpleDateFormat

class AiAccountHistoryFragment() : BaseFragment<MainFragmentAiTaskListBinding>() {
    private val viewModel: AiMyTaskListModel by viewModels()
    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    /**
     * Built lazily, so setupRecyclerView is the first to create it. Its own binding callbacks are
     * defined inline.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<ResponseAiAccountDetail, MainItemAiMyTaskV2Binding>(
            this,
            layoutId = R.layout.main_item_ai_my_task_v2,
            diffItemCallBack = diffItems()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                t: ResponseAiAccountDetail?
            ) {
                val binding = holder.binding
                binding.setLifecycleOwner(this@AiAccountHistoryFragment)
                // The tags are reset on every bind because view holders are reused.
                binding.tvTag1.text = "AI账号搭建"
                binding.tvTag2.visibility = View.GONE
                binding.tvTag3.visibility = View.GONE
                binding.tvTag4.visibility = View.GONE
                // A null item only gets the tag settings, so its other views keep whatever the
                // recycled holder last showed.
                t?.let {
                    binding.tvTitle.text = "AI账号搭建"
                    binding.ivPrev.visibility = View.GONE
                    // The button is hidden here so that only status 2 turns it back on. Without
                    // this, a recycled row from a finished task would keep the button.
                    binding.tvClick.visibility = View.GONE
                    binding.tvIdContent.text = it.seqNo.toString()
                    // A new formatter is built on each bind, using the default locale, to format
                    // createTime.
                    binding.tvTimeContent.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(it.createTime)
                    // These are defaults for statuses that applyStatus does not match. For
                    // example, status 5 keeps this label and leaves both bars at 0.
                    binding.tvState.text = "等待查询"
                    binding.pbCircle.progress = 0
                    binding.pbHorizion.progress = 0
                    applyStatus(it.status, holder.binding)
                }
            }

            // 0/1: processing, 2: finished, 3: failed
            private fun applyStatus(
                status: Int,
                binding: MainItemAiMyTaskV2Binding
            ) {
                // Both bars always get the same value. For example, status 1 sets each bar to 50.
                when (status) {
                    0, 1 -> {
                        binding.tvState.text = "处理中"
                        binding.pbCircle.progress = 50
                        binding.pbHorizion.progress = 50
                    }
                    2 -> {
                        binding.tvState.text = "已完成"
                        binding.pbCircle.progress = 100
                        binding.pbHorizion.progress = 100
                        binding.tvClick.visibility = View.VISIBLE
                        binding.tvClick.text = "查看结果"
                    }
                    3 -> {
                        binding.tvState.text = "处理失败"
                        binding.pbCircle.progress = 0
                        binding.pbHorizion.progress = 0
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        pageAdapter.bindViews(
            refresh = binding.refresh, multiStateView = binding.msLayout
        )
        // The click passes the item's id, not the seqNo shown in the row.
        pageAdapter.setOnItemClickListener { _, _, t ->
            t?.let {
                loadTaskDetail(it.id)
            }
        }
        binding.rv.adapter = pageAdapter
    }

    override fun initView() {
        setupRecyclerView()
        // Paging data is tied to the view lifecycle, so collection stops when the view is
        // destroyed.
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.aiAccountOwner)
    }

    /**
     * Left empty because loading runs through attachDataOwner in initView.
     */
    override fun initData() {
    }

    private fun loadTaskDetail(taskId: Int) {
        aiAccountApi {
            val bean = getTaskDetail(taskId.toString())
            if (!bean.isSuccess()) {
                Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show()
                return@aiAccountApi
            }
            val detailBean = bean.data
            // The status comes from the fresh detail, not the list row. So a row still showing
            // processing can open results. Null data or a null status falls to else.
            when (detailBean?.status) {
                2 -> {
                    // If merging returns null, every bundle value is null.
                    val data = mergeAiAccountDisplay(detailBean)
                    toActivity(
                        AiAccountResultActivity::class.java, bundleOf(
                            "avatarUrl" to data?.avatarUrl,
                            "backgroundUrl" to data?.backgroundUrl,
                            "nickname" to data?.nickname,
                            "bio" to data?.bio
                        )
                    )
                }

                3 -> {
                    Toast.makeText(context, "任务失败", Toast.LENGTH_SHORT).show()
                }

                else -> {
                    Toast.makeText(context, "任务处理中，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
