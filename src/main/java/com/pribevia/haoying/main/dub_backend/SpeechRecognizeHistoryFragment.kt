/*
 * Shows a paged history of recognition tasks, either the subtitle-extraction list or the
 * video-to-text list, chosen by the integer type argument. initView wires the adapter to its views
 * and then attaches the matching paging data owner from AiMyTaskListModel. Each row renders a
 * task's sequence number, creation time and a status label with progress. Tapping a finished task
 * opens VideoToScriptResultActivity; tapping any other task only shows a toast.
 */
package com.pribevia.haoying.main.dub_backend

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.ui.activity.VideoToScriptResultActivity
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseFragment
import java.text.SimpleDateFormat

class SpeechRecognizeHistoryFragment :
    BaseFragment<MainFragmentAiTaskListBinding>() {

    // 2 = subtitle extraction list, anything else = video-to-text list
    private val type by intArg()

    private val viewModel: AiMyTaskListModel by viewModels()

    private val layoutId: Int = R.layout.main_fragment_ai_task_list
    /**
     * Built lazily, on its first use in setupAdapter.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<ResponseVideoToScriptDetail, MainItemAiMyTaskV2Binding>(
            this@SpeechRecognizeHistoryFragment,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        ) {
            /**
             * Maps server status codes to the label and progress: 0..3 gives 50%, 4 gives 100% and
             * reveals tvClick, 11..14 gives 0%. Any other code, for example 7 or 20, changes
             * nothing, so the defaults set in onBind stay.
             */
            private fun bindStatus(status: Int, binding: MainItemAiMyTaskV2Binding) {
                if (status in 0..3) {
                    binding.tvState.text = "处理中"
                    binding.pbCircle.progress = 50
                    binding.pbHorizion.progress = 50
                } else if (status == 4) {
                    binding.tvState.text = "已完成"
                    binding.pbCircle.progress = 100
                    binding.pbHorizion.progress = 100

                    binding.tvClick.visibility = View.VISIBLE
                    binding.tvClick.text = "查看文案"
                } else if (status in 11..14) {
                    binding.tvState.text = "处理失败"
                    binding.pbCircle.progress = 0
                    binding.pbHorizion.progress = 0
                }
            }

            /**
             * Null items are placeholders: only the tag views are set, and the other views keep
             * whatever the holder showed before.
             */
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: ResponseVideoToScriptDetail?
            ) {
                val binding: MainItemAiMyTaskV2Binding =
                    holder.binding as MainItemAiMyTaskV2Binding
                binding.lifecycleOwner = this@SpeechRecognizeHistoryFragment

                binding.tvTag1.text =
                    if (type == 2) "字幕提取" else "视频转文字"
                binding.tvTag2.isGone = true
                binding.tvTag3.isGone = true
                binding.tvTag4.isGone = true
                if (item != null) {
                    binding.tvTitle.text =
                        if (type == 2) "字幕提取" else "视频转文字"
                    binding.ivPrev.isGone = true
                    // Hidden on every bind because holders are recycled. Without this, a button
                    // shown for a finished task could reappear on an unfinished one; bindStatus
                    // shows it again only for status 4.
                    binding.tvClick.isGone = true

                    binding.tvIdContent.text = item.seqNo.toString()
                    binding.tvTimeContent.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.createTime)

                    // Resets the label and progress before bindStatus so that unmapped status
                    // codes do not inherit a recycled row's state.
                    binding.tvState.text = "等待查询"
                    binding.pbCircle.progress = 0
                    binding.pbHorizion.progress = 0

                    bindStatus(item.status, binding)
                }
            }
        }
    }

    private fun setupAdapter() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        // Clicks on null placeholder items are ignored.
        pageAdapter.setOnItemClickListener { _, _, detail ->
            detail?.let {
                loadTaskDetail(detail)
            }
        }
        binding.rv.adapter = pageAdapter
    }

    private fun loadTaskDetail(detail: ResponseVideoToScriptDetail) {
        Log.d("SpeechRecognizeHistoryF", "loadTaskDetail() detail: " + detail)
        // Only status 4 opens the result screen; the stored task config is looked up under the key
        // "VTS-" followed by the task id.
        if (detail.status == 4) {
            val taskConfig = CommonKVOwner.popTaskConfig("VTS-" + detail.id)
            // Falls back to "[]" when no caption is present, and to an empty video path when the
            // config or its videoPath entry is missing.
            val result = detail.oriRoleCaption ?: "[]"
            val videoPath = taskConfig?.get("videoPath")?.asString ?: ""
            toActivity(
                VideoToScriptResultActivity::class.java,
                bundleOf(
                    "taskId" to detail.id,
                    "videoPath" to videoPath,
                    "result" to result
                )
            )
        } else {
            // Splits non-finished tasks: 12 gets the failure toast, while 2 or 7 get the
            // still-processing toast.
            if (detail.status > 10) {
                MyToast.showShort("任务失败")
            } else {
                MyToast.showShort("任务处理中，请稍后再试")
            }
        }
    }

    override fun initView() {
        setupAdapter()
        // Type 2 selects speechRecognizeOwner; every other value selects videoToTextOwner. The
        // owner is attached to viewLifecycleOwner after setupAdapter has already set up the views.
        val dataOwner = if (type == 2) {
            viewModel.speechRecognizeOwner
        } else {
            viewModel.videoToTextOwner
        }
        pageAdapter.attachDataOwner(viewLifecycleOwner, dataOwner)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {
        /**
         * Defaults to type 2 and stores the value in the arguments bundle under "type".
         */
        fun getInstance(type: Int = 2): SpeechRecognizeHistoryFragment {
            return SpeechRecognizeHistoryFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }
}
