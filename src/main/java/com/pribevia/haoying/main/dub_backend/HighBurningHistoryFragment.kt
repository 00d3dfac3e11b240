/*
 * Shows a paged history list of high-burning mix tasks, with data coming from the view model's
 * highBurningOwner. initView first wires the adapter into the list, the refresh view and the
 * multi-state view. It then attaches the data owner under the view lifecycle. Each row turns a
 * task's status code into a state label, a progress value and the visibility of a detail button.
 * Tapping a row with status 2 or 3 opens the load-task screen for that task id, and the copy icon
 * sends the task's sequence number through copy to the clipboard.
 */
package com.pribevia.haoying.main.dub_backend

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseFragment
import com.calvirix.high_burning_cutting.ui.HighBurningLoadTaskActivity
import java.text.SimpleDateFormat
import java.util.Date

class HighBurningHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    private val viewModel by viewModels<AiMyTaskListModel>()

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_ai_task_list
    }


    override fun initView() {
        setupRecyclerView()  // 配置 RecyclerView
        // Uses viewLifecycleOwner rather than the fragment itself, so updates are tied to the
        // lifetime of the fragment's view.
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.highBurningOwner)
    }

    override fun initData() {
    }


    /**
     * Binds one ResponseTaskHistory into a task card. It keeps a fragment reference so the
     * binding's lifecycle owner can be set and copy can be called back.
     */
    @SuppressLint("SetTextI18n")
    class PageAdapter(private val fragment: HighBurningHistoryFragment) :
        PagingDataBindingAdapter<ResponseTaskHistory, MainItemAiMyTaskV2Binding>(
            fragment, R.layout.main_item_ai_my_task_v2,
            diffItemCallBack = diffItems()
        ) {
        /**
         * The four tag labels are set even when item is null; every other field is filled only for
         * a non-null item.
         */
        override fun onBind(
            holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
            position: Int,
            item: ResponseTaskHistory?,
        ) {
            holder.binding.apply {
                lifecycleOwner = fragment
                tvTag1.text = "防重处理"
                tvTag2.text = "字幕识别"
                tvTag3.text = "解说生成"
                tvTag4.text = "查看视频"

                item?.run {
                    tvTitle.setText("超燃混剪")
                    ivPrev.visibility = View.GONE
                    var state = 0
                    var showButton = false
                    // Status 0 and 1 share the label, but their progress is 0 and 33. Status 2
                    // gives 66 and status 3 gives 100, and both show the button. Any other code is
                    // a failure with progress 0 and no button. For example, status 2 sets both
                    // bars to 66 and makes tvClick visible.
                    when (item.status) {
                        0 -> {
                            tvState.setText("生成中")
                        }

                        1 -> {
                            tvState.setText("生成中")
                            state = 33
                        }

                        2 -> {
                            tvState.setText("解说处理完成")
                            state = 66
                            showButton = true
                        }

                        3 -> {
                            tvState.setText("合成成功")
                            state = 100
                            showButton = true
                        }

                        else -> {
                            tvState.setText("合成失败")
                        }
                    }

                    // A null or empty seqNo becomes empty text, which the copy click below then
                    // ignores.
                    tvIdContent.text = (if (item.seqNo.isNullOrEmpty()) "" else item.seqNo)
                    // createTime is read as epoch milliseconds and formatted in the device's
                    // default time zone.
                    tvTimeContent.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.createTime))
                    pbCircle.setProgress(state)
                    pbHorizion.setProgress(state)
                    tvClick.visibility = if (showButton) View.VISIBLE else View.GONE
                    tvClick.text = "查看详情"
                    // The handler reads the id text when clicked, so it copies whatever the row
                    // currently shows.
                    ivCopy.onClick {
                        val idText = tvIdContent.text
                        if (!idText.isNullOrEmpty()) {
                            fragment.copy(tvIdContent.text as String)
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily on first access in setupRecyclerView, then reused for the fragment's
     * lifetime.
     */
    private val pageAdapter: PageAdapter by lazy {
        PageAdapter(this)
    }

    private fun setupRecyclerView() {
        pageAdapter.apply {
            bindViews(
                refresh = binding.refresh,
                multiStateView = binding.msLayout
            )
            // Opens details only for status 2 or 3, the same statuses that make tvClick visible in
            // onBind.
            setOnItemClickListener { _, _, item ->
                if (item != null) {
                    if (item.status == 2 || item.status == 3) {
                        startActivity(
                            Intent(
                                context, HighBurningLoadTaskActivity::class.java,
                            ).putExtra(
                                "taskId", item.id
                            )
                        )
                    }
                }
            }
            binding.rv.adapter = this

        }
    }

    /**
     * Called from the adapter's copy icon with the row's non-empty sequence number.
     */
    fun copy(seqNo: String) {
        ClipboardHelper(context).copyText(seqNo);
    }
}
