/*
 * Shows a paged history of AI copywriting tasks and opens the result screen for finished ones. The
 * adapter is bound to the refresh and state layouts and set on the list first, then subscribed to
 * the view model's data owner. Each row's status code picks its state text, progress bars and
 * whether the view button shows. The same codes decide on click whether to launch the result
 * activity or only show a toast.
 */
package com.pribevia.haoying.main.dub_backend

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseAiCopywritingDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.ui.activity.AICopywritingResultActivity
import com.pribevia.haoying.main.vm.AiMyTaskListModel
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
 * AI文案历史记录列表页
 *
 * - PagingDataBindingAdapter + MainItemAiMyTaskV2Binding 展示列表
 */
class AICopywritingHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    private val viewModelLazy: AiMyTaskListModel by viewModels()
    private val pageAdapterLazy by lazy {
        object : PagingDataBindingAdapter<ResponseAiCopywritingDetail, MainItemAiMyTaskV2Binding>(
            this@AICopywritingHistoryFragment,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: ResponseAiCopywritingDetail?
            ) {
                val binding = holder.binding
                // The fragment is the lifecycle owner, so lifecycle-aware values in the item
                // layout follow the fragment.
                binding.lifecycleOwner = this@AICopywritingHistoryFragment

                // 标签 - 固定为AI文案
                binding.tvTag1.text = "AI文案"
                // Tags are set before the null check, so a row with no item still shows the fixed
                // tag with the other three hidden.
                binding.tvTag2.visibility = View.GONE
                binding.tvTag3.visibility = View.GONE
                binding.tvTag4.visibility = View.GONE

                // A null item leaves the row with only the tag state above.
                item ?: return

                binding.tvTitle.text = "AI文案"
                // Rows are reused, so the button is hidden on every bind. Otherwise a row once
                // bound to a finished task would keep its button; only status 2 shows it again.
                binding.ivPrev.visibility = View.GONE
                binding.tvClick.visibility = View.GONE

                binding.tvIdContent.text = item.seqNo.toString()
                // A gmtCreate of zero or less is shown as the current time. The formatter takes
                // the Long millis directly, in the default locale and time zone.
                binding.tvTimeContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    if (item.gmtCreate > 0L) item.gmtCreate else Date()
                )

                binding.tvState.text = "等待查询"
                binding.pbCircle.progress = 0
                binding.pbHorizion.progress = 0

                // 状态
                when (item.status) {
                    // Status 2 is the only case with full progress and a visible button, matching
                    // the click branch that opens the result screen.
                    2 -> {
                        binding.tvState.text = "已完成"
                        binding.pbCircle.progress = 100
                        binding.pbHorizion.progress = 100
                        binding.tvClick.visibility = View.VISIBLE
                        binding.tvClick.text = "查看文案"
                    }
                    3 -> {
                        binding.tvState.text = "处理失败"
                        binding.pbCircle.progress = 0
                        binding.pbHorizion.progress = 0
                    }
                    else -> {
                        binding.tvState.text = "处理中"
                        // Any status other than 2 or 3, such as 0 or 1, shows half progress.
                        binding.pbCircle.progress = 50
                        binding.pbHorizion.progress = 50
                    }
                }
            }
        }
    }

    private val pageAdapter get() = pageAdapterLazy
    private val taskModel get() = viewModelLazy
    override fun getLayoutId(): Int = R.layout.main_fragment_ai_task_list

    override fun initView() {
        // The subscription uses viewLifecycleOwner, so it ends with the view, not the fragment.
        initRecycler()
        // 订阅历史分页数据
        pageAdapter.attachDataOwner(viewLifecycleOwner, taskModel.aiCopywritingOwner)
    }

    override fun initData() {}

    private fun initRecycler() {
        // 绑定分页适配器
        pageAdapter.bindViews(binding.refresh, binding.msLayout)

        // 点击事件
        pageAdapter.setOnItemClickListener { _, _, item ->
            item ?: return@setOnItemClickListener
            // Null items are dropped above, so onTaskClicked always gets a real task.
            onTaskClicked(item)
        }

        binding.rv.adapter = pageAdapter
    }

    private fun onTaskClicked(task: ResponseAiCopywritingDetail) {
        if (task.status == 2) {
            // The result screen gets the task id, output and extra info under the keys "taskId",
            // "result" and "extraInfo".
            toActivity(
                AICopywritingResultActivity::class.java,
                bundleOf(
                    "taskId" to task.id,
                    "result" to task.output,
                    "extraInfo" to task.extraInfo
                )
            )
        } else if (task.status == 3) {
            Toast.makeText(context, "任务失败", Toast.LENGTH_SHORT).show()
        } else {
            // Every status other than 2 and 3 falls here, the same set the row shows as in
            // progress.
            Toast.makeText(context, "任务处理中，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }
}
