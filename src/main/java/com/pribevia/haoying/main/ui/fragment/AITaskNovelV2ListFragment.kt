/*
 * Shows a paged list of AI novel tasks, where each row's status label, progress and action button
 * come from the task's numeric status. Tapping a row opens a follow-up screen. The list type comes
 * from the arguments, which setTag can fill in. Data from the view model is attached to the
 * adapter only when that type is 2, either in initData or again in initView once data has been
 * initiated. A broadcast receiver registered on the context starts the refresh layout's auto
 * refresh, and it is unregistered when the fragment is destroyed.
 */
package com.pribevia.haoying.main.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.ui.activity.AINovelGenerateDescriptionActivity
import com.pribevia.haoying.main.ui.activity.AINovelResultActivity
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date

class AITaskNovelV2ListFragment : BaseFragment<MainFragmentAiTaskListBinding>() {
    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    /**
     * Kept in a field so onDestroy can unregister the same instance that initData registered.
     */
    var refreshReceiver: RefreshReceiver? = null

    private val viewModel by viewModels<AiMyTaskListModel>()

    /**
     * Defaults to 0; only the value 2 attaches paging data and enables row clicks.
     */
    private var listType = 0
    override fun initData() {
        // The stored argument wins, so a value written by setTag before initData is kept; with no
        // arguments the current field value stays.
        listType = arguments?.getInt("list_type", listType) ?: listType
        viewModel.setTag(listType)
        if (listType == 2) {
            pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.novelDataV2Owner)
        }
        val intFilter = IntentFilter()
        intFilter.addAction("android.intent.action.haoying_refresh")
        refreshReceiver = RefreshReceiver()
        // On API level S and above the receiver is registered as not exported, so it only receives
        // broadcasts sent from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context?.registerReceiver(refreshReceiver, intFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(refreshReceiver, intFilter)
        }
    }

    private fun initAdapter() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        // Clicks do nothing unless the item is present and the list type is 2. Status 7 opens the
        // description screen with the id as "workId", statuses 2, 5 and 8 open the result screen
        // with it as "AiTaskID", and every other status is ignored.
        pageAdapter.setOnItemClickListener { _, _, item ->
            if (item != null && listType == 2) {
                if (item.status == 7) {
                    val bundle = Bundle()
                    bundle.putInt("workId", item.id)
                    toActivity(AINovelGenerateDescriptionActivity::class.java, bundle)
                } else if (item.status == 2 || item.status == 5 || item.status == 8) {
                    val bundle = Bundle()
                    bundle.putSerializable("AiTaskID", item.id)
                    toActivity(AINovelResultActivity::class.java, bundle)
                }
            }
        }
        binding.rv.adapter = pageAdapter
    }

    /**
     * Lazy, so the adapter is built on first use whether initData or initAdapter reaches it first,
     * and the same instance is reused for the life of the fragment.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<AiTaskDetail, MainItemAiMyTaskV2Binding>(
            this@AITaskNovelV2ListFragment,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: AiTaskDetail?
            ) {
                val binding = holder.binding
                binding.lifecycleOwner = this@AITaskNovelV2ListFragment
                if (item != null) {
                    binding.tvTitle.text = "小说推文"
                    // Defaults that a status branch may override: the button stays hidden,
                    // progress is 33 and the label is the default action text. For example, status
                    // 3 keeps canCheck false and only raises progress to 66.
                    var canCheck = false
                    var progress = 33
                    var button = "去合成"
                    // Map the task status to its label, progress and action button
                    when (item.status) {
                        0,1 -> {
                            binding.tvState.text = "描述词生成中"
                            button = "查看详情"
                        }
                        2 -> {
                            binding.tvState.text = "图片生成完成"
                            canCheck = true
                            progress = 66
                        }
                        3,4 -> {
                            binding.tvState.text = "智能生图中"
                            progress = 66
                        }
                        // Status 5 and status 6 share a label and 66 progress, but only status 5
                        // shows the details button, because canCheck stays false for 6.
                        5,6 -> {
                            binding.tvState.text = "智能生图中"
                            button = "查看详情"
                            progress = 66
                            if (item.status == 5) {
                                canCheck = true
                            }
                        }
                        7 -> {
                            binding.tvState.text = "描述词生成已完成，待确认"
                            canCheck = true
                            button = "去确认"
                        }
                        8 -> {
                            binding.tvState.text = "已完成"
                            button = "查看详情"
                            progress = 100
                            canCheck = true
                        }

                        else -> {
                            binding.tvState.text = "正在生成中"
                            button = "查看详情"
                            progress = 66
                        }
                    }
                    // A null or empty sequence number becomes an empty string, which the copy icon
                    // then treats as nothing to copy.
                    binding.tvIdContent.setText(
                        if (!item.seqNo.isNullOrEmpty()) {
                            item.seqNo
                        } else {
                            ""
                        }
                    )
                    binding.tvTimeContent.setText(
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.gmtCreate))
                    )
                    // Both progress bars get the same value, so they always show 33, 66 or 100
                    // together.
                    binding.pbCircle.progress = progress
                    binding.pbHorizion.progress = progress
                    // canCheck only controls visibility; what a tap does is decided by the row
                    // click listener in initAdapter.
                    binding.tvClick.visibility = if (canCheck) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.tvClick.text = button
                    // The listener is set again on every bind, so a recycled holder copies the
                    // text of the item it currently shows.
                    binding.ivCopy.onClick {
                        val content = binding.tvIdContent.text
                        if (!content.isNullOrEmpty()) {
                            copy(binding.tvIdContent.text as String)
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the given text on the system clipboard through the helper, using the fragment's current
     * context.
     */
    fun copy(seqNo: String) {
        val clipboardHelper = ClipboardHelper(context)
        clipboardHelper.copyText(seqNo)
    }

    override fun initView() {
        Log.i("CaseListFragment", "initView")
        initAdapter()
        // When data was already initiated, this attaches the view model's data again, bound to the
        // new viewLifecycleOwner of the recreated view.
        if (isDataInitiated && listType == 2) {
            pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.novelDataV2Owner)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData; the receiver stays registered while only the
        // view is destroyed and recreated.
        if (refreshReceiver != null) {
            context?.unregisterReceiver(refreshReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }

    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any broadcast with the refresh action puts the refresh layout into its refreshing
            // state.
            binding.refresh.autoRefresh()
        }
    }

    /**
     * Stores the type in both the field and the arguments, creating the bundle if needed, so
     * initData reads the same value back.
     */
    fun setTag(tag: Int) {
        this.listType = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("list_type", tag)
    }
}
