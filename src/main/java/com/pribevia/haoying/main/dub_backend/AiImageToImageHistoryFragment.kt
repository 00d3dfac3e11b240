/*
 * Shows a paged history of image-to-image tasks and opens the result of a finished one. The view
 * model's `aiImageToImageOwner` feeds rows to `pageAdapter`, whose `onBind` maps each item's
 * numeric status to a label, progress values and a "view image" button. Tapping a row fetches that
 * task's detail through `aiImageToImageApi` and then either opens `AiImageToImageResultActivity`
 * with the generated URL or shows a toast.
 */
package com.pribevia.haoying.main.dub_backend

import android.annotation.SuppressLint
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseAiImageToImageDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.net.aiImageToImageApi
import com.pribevia.haoying.main.ui.activity.AiImageToImageResultActivity
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment
import java.text.SimpleDateFormat

class AiImageToImageHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    /**
     * Scoped to this fragment, so the paging data survives view recreation while the fragment
     * lives.
     */
    private val viewModel by viewModels<AiMyTaskListModel>()

    override fun getLayoutId(): Int = R.layout.main_fragment_ai_task_list

    override fun initView() {
        setupRecyclerView()
        // Runs after `setupRecyclerView`, so the adapter is already bound to the refresh and state
        // views before data starts arriving, and data delivery follows the view lifecycle rather
        // than the fragment's.
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.aiImageToImageOwner)
    }

    override fun initData() = Unit

    /**
     * Lazy, so `setupRecyclerView` and `initView` share one adapter instance.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<ResponseAiImageToImageDetail, MainItemAiMyTaskV2Binding>(
            this@AiImageToImageHistoryFragment, R.layout.main_item_ai_my_task_v2,
            diffItems()
        ) {

            @SuppressLint("SetTextI18n", "SimpleDateFormat")
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: ResponseAiImageToImageDetail?
            ) {
                holder.binding.setLifecycleOwner(this@AiImageToImageHistoryFragment)
                
                // The tags are set before the null check, so placeholder rows also get the tag
                // text and the hidden extra tags.
                holder.binding.tvTag1.text = "AI图生图"
                holder.binding.tvTag2.visibility = View.GONE
                holder.binding.tvTag3.visibility = View.GONE
                holder.binding.tvTag4.visibility = View.GONE

                item ?: return
                holder.binding.tvTitle.text = "AI图生图"
                // `tvClick` is hidden on every bind and shown again only for status 4. A reused
                // holder therefore never keeps the button from an earlier finished row.
                holder.binding.ivPrev.visibility = View.GONE
                holder.binding.tvClick.visibility = View.GONE
                
                holder.binding.tvIdContent.text = item.seqNo.toString()
                holder.binding.tvTimeContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.createTime)
                
                // These are defaults. Any status that `updateStatus` does not match (for example 7
                // or 20) keeps this label and zero progress.
                holder.binding.tvState.text = "等待查询"
                holder.binding.pbCircle.progress = 0
                holder.binding.pbHorizion.progress = 0

                updateStatus(item.status, holder.binding)
            }

            /**
             * Progress moves in three steps: 0..3 gives 50, 4 gives 100, and 11..14 gives 0.
             */
            private fun updateStatus(status: Int, binding: MainItemAiMyTaskV2Binding) {
                when (status) {
                    in 0..3 -> {
                        binding.tvState.text = "处理中"
                        binding.pbCircle.progress = 50
                        binding.pbHorizion.progress = 50
                    }

                    4 -> {
                        binding.tvState.text = "已完成"
                        binding.pbCircle.progress = 100
                        binding.pbHorizion.progress = 100
                        binding.tvClick.visibility = View.VISIBLE
                        binding.tvClick.text = "查看图片"
                    }

                    in 11..14 -> {
                        // Failure resets progress to 0, because a reused holder may still show 50
                        // or 100.
                        binding.tvState.text = "处理失败"
                        binding.pbCircle.progress = 0
                        binding.pbHorizion.progress = 0
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        // Null items, such as unloaded placeholders, are ignored. Otherwise the task `id` is sent
        // as a string to the detail request.
        pageAdapter.setOnItemClickListener { _, _, item ->
            item ?: return@setOnItemClickListener
            loadTaskDetail(item.id.toString())
        }
        binding.rv.adapter = pageAdapter
    }

    private fun loadTaskDetail(taskId: String) {
        aiImageToImageApi {
            val data = getTaskDetail(taskId).data
            // The decision uses the freshly fetched status, not the row's status, so a row that
            // was listed as in progress can still open its result.
            if (data != null && data.status == 4) {
                // A null `genUrl` becomes empty and takes the same toast path as an empty one.
                val genUrl: CharSequence = data.genUrl ?: ""
                if (genUrl.isEmpty()) {
                    Toast.makeText(this@AiImageToImageHistoryFragment.context, "暂无生成图地址", Toast.LENGTH_SHORT).show()
                    return@aiImageToImageApi
                }
                this@AiImageToImageHistoryFragment.toActivity(
                    AiImageToImageResultActivity::class.java,
                    bundleOf("resultUrl" to genUrl)
                )
            } else if (data != null && data.status > 10) {
                // Any status above 10 counts as failed here, including values outside 11..14. Null
                // data and all remaining statuses fall through to the "still processing" toast.
                Toast.makeText(this@AiImageToImageHistoryFragment.context, "任务失败", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@AiImageToImageHistoryFragment.context, "任务处理中，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
