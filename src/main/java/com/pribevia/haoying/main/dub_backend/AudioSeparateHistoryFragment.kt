/*
 * Shows the paged history of audio separation tasks and opens a task's result when a row is
 * tapped. initView wires the adapter to the refresh and state layouts and then feeds it from the
 * view model's audioSeparateOwner. Each row is drawn from a ResponseAudioSeparateDetail and its
 * status code. A tap starts a fresh detail request, and that response's status, not the row's,
 * decides what happens.
 */
package com.pribevia.haoying.main.dub_backend

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseAudioSeparateDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.net.audioSeparateApi
import com.pribevia.haoying.main.ui.activity.AudioSeparateResultActivity
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date

// 音频分离历史任务列表
class AudioSeparateHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    companion object

    private val type by intArg()
    private val viewModel by viewModels<AiMyTaskListModel>()

    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    override fun initView() {
        initAdapter()

        // Runs after initAdapter so the adapter is fully set up before data arrives. It is scoped
        // to viewLifecycleOwner rather than the fragment, so it follows the view's lifetime.
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.audioSeparateOwner)
    }

    override fun initData() {
    }

    private fun initAdapter() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        // Null items are ignored, and the numeric id is passed on as a string.
        pageAdapter.setOnItemClickListener { _, _, item ->
            if (item != null) {
                loadTaskDetail(item.id.toString())
            }
        }
        binding.rv.adapter = pageAdapter
    }

    /**
     * Created lazily on first use in initAdapter, and diffItems supplies the item comparison.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<ResponseAudioSeparateDetail, MainItemAiMyTaskV2Binding>(
            this@AudioSeparateHistoryFragment,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: ResponseAudioSeparateDetail?
            ) {
                holder.binding.apply {
                    lifecycleOwner = this@AudioSeparateHistoryFragment
                    tvTag1.text = "音源分离"
                    tvTag2.visibility = View.GONE
                    tvTag3.visibility = View.GONE
                    tvTag4.visibility = View.GONE

                    if (item != null) {
                        tvTitle.text = "音源分离"
                        // Rows are recycled, so visibility and progress are reset on every bind.
                        // tvClick is hidden here and shown again only by updateStatus for
                        // completed tasks.
                        ivPrev.visibility = View.GONE
                        tvClick.visibility = View.GONE
                        tvIdContent.text = item.seqNo.toString()
                        // createTime is given to Date as epoch milliseconds, and a null time
                        // leaves the label empty. The formatter uses the device's default locale
                        // and time zone.
                        tvTimeContent.text = item.createTime?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it)) }
                        // This text stays for any status updateStatus does not match, such as 5 to
                        // 10 or 15 and above, with both bars left at 0.
                        tvState.text = "等待查询"

                        pbCircle.progress = 0
                        pbHorizion.progress = 0
                        updateStatus(item.status, holder.binding)
                    }
                }
            }

            /**
             * Status 0 to 3 shows processing at 50 on both bars. Status 4 shows completed at 100
             * and reveals tvClick. Status 11 to 14 shows failed at 0, since until excludes 15.
             */
            private fun updateStatus(
                taskStatus: Int,
                itemBinding: MainItemAiMyTaskV2Binding
            ) {
                if (taskStatus == 0
                    || taskStatus == 1
                    || taskStatus == 2
                    || taskStatus == 3
                ) {
                    itemBinding.tvState.text = "处理中"
                    itemBinding.pbCircle.progress = 50
                    itemBinding.pbHorizion.progress = 50
                } else if (taskStatus == 4) {
                    itemBinding.tvState.text = "已完成"
                    itemBinding.pbCircle.progress = 100
                    itemBinding.pbHorizion.progress = 100
                    itemBinding.tvClick.visibility = View.VISIBLE
                    itemBinding.tvClick.text = "查看音频"
                } else if (taskStatus in 11 until 15) {
                    itemBinding.tvState.text = "处理失败"
                    itemBinding.pbCircle.progress = 0
                    itemBinding.pbHorizion.progress = 0
                }

            }
        }
    }

    /**
     * Fetches the task again rather than using the row's data. Status 4 opens
     * AudioSeparateResultActivity with the id under "taskId", and any status above 10 shows the
     * failure toast. Anything else, including a null result or null data, shows the
     * still-processing toast.
     */
    private fun loadTaskDetail(taskId: String) {
        audioSeparateApi {
            val result = getTaskDetail(taskId)
            val bean = result?.data
            if (bean?.status == 4) {
                toActivity(
                    AudioSeparateResultActivity::class.java,
                    bundleOf("taskId" to taskId)
                )
            } else if (bean != null && bean.status > 10) {
                Toast.makeText(context, "任务失败", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "任务处理中，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
