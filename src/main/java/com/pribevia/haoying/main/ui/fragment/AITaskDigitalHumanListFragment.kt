/*
 * Shows a paged list of digital-human tasks. The view model's data owner feeds a paging adapter,
 * and onBind turns each item's status code into a progress value, a state label and an optional
 * "去查看" button. Clicking an item whose status is 2 or 3 opens ComposeActivity with the item's id.
 * In initData the tag is read back from the arguments and handed to the view model, and then the
 * adapter is attached. A receiver registered in initData and unregistered in onDestroy starts a
 * refresh when the haoying_refresh action is broadcast.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseFragment
import com.calvirix.digital_human.ui.ComposeActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 数字人任务列表
 */
class AITaskDigitalHumanListFragment: BaseFragment<MainFragmentAiTaskListBinding>() {

    /**
     * Obtained with viewModels(), so it is scoped to this fragment and outlives recreation of its
     * view.
     */
    private val viewModel: AiMyTaskListModel by viewModels()
    var refreshReceiver: RefreshReceiver? = null
    /**
     * Stays 0 unless setTag was called; initData passes it to the view model.
     */
    private var tag : Int = 0

    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<AiDigitalHumanDetail, MainItemAiMyTaskV2Binding>(this, R.layout.main_item_ai_my_task_v2, diffItems()) {
            override fun onBind(holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>, position: Int, item: AiDigitalHumanDetail?) {
                holder.binding.apply {
                    this.setLifecycleOwner(this@AITaskDigitalHumanListFragment)
                    // Holders are recycled, so every field is rewritten on each bind, including
                    // these fixed stage labels.
                    tvTag1.text = "排队中"
                    tvTag2.text = "AI生成中"
                    tvTag3.text = "待下载"
                    tvTag4.text = "已完成"
                    item?.let { item->
                        tvTitle.text = "数字人"
                        // Hidden first, so a recycled holder that showed a status-3 preview does
                        // not keep it for other statuses.
                        ivPrev.visibility = View.GONE
                        val progress : Int
                        var end = false
                        var showEnDownload = ""
                        var showVisible = false
                        // Status sets the progress: -1 gives 0, 0 or 1 gives 33, 2 gives 66 and 3
                        // gives 100, while 11, 12, 13 and unknown codes give 0. Only 2 and 3 set
                        // end and showVisible, so only those rows show tvClick, and it reads
                        // "去查看".
                        when (item.status) {
                            -1 -> {
                                progress = 0
                                tvState.text = "创建中"
                            }
                            0,1 -> {
                                progress = 33
                                tvState.text = "生成中"
                            }
                            2 -> {
                                progress = 66
                                end = true
                                tvState.text = "生成完成"
                                showEnDownload = "去查看"
                                showVisible = true
                            }
                            3 -> {
                                progress = 100
                                end = true
                                tvState.text = "合成成功"
                                ivPrev.visibility = View.VISIBLE
                                Glide.with(this@AITaskDigitalHumanListFragment).load(item.imageUrl).into(ivPrev)
                                showEnDownload = "去查看"
                                showVisible = true
                            }
                            11,12,13 -> {
                                progress = 0
                                tvState.text = "合成失败"
                            }
                            else -> {
                                progress = 0
                            }
                        }
                        tvIdContent.text = if (item.seqNo.isNullOrEmpty()) ""
                        else item.seqNo
                        // createTime is read as epoch milliseconds and formatted in the device's
                        // default time zone, for example 0 becomes 1970-01-01 08:00:00 in UTC+8.
                        tvTimeContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.createTime))
                        pbCircle.setProgress(progress)
                        pbHorizion.setProgress(progress)
                        tvClick.visibility = if (showVisible) View.VISIBLE else View.GONE
                        tvClick.text = if (end) showEnDownload else "查看详情"
                        // Re-set on every bind, so the listener copies the id currently shown in
                        // this holder and does nothing when the id is empty.
                        ivCopy.onClick {
                            if (!tvIdContent.text.isNullOrEmpty()) copy(tvIdContent.text as String)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    override fun initView() {
        Log.i("CaseListFragment", "initView")
        setupRecyclerView()
        // The adapter attaches to viewLifecycleOwner, so a recreated view needs a fresh attach;
        // this covers the case where isDataInitiated is already true.
        if (isDataInitiated) {
            pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.digitalHumanDataOwner)
        }
    }

    private fun setupRecyclerView() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        pageAdapter.setOnItemClickListener { _, _, item ->
            item?.let {
                // Only statuses 2 and 3 navigate, passing the id as a String under the key "id";
                // other rows ignore clicks.
                if (it.status == 2 || it.status == 3) {
                    toActivity(ComposeActivity::class.java, bundleOf("id" to it.id.toString()))
                }
            }
        }
        binding.rv.adapter = pageAdapter
    }


    override fun initData() {
        // The tag set through setTag is kept in the arguments, so a restored page has it too;
        // otherwise the default 0 is used.
        tag = arguments?.getInt("task_tag", tag) ?: tag
        // Set before attaching the adapter, so the data owner is bound after the view model knows
        // the tag.
        viewModel.setTag(tag)

        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.digitalHumanDataOwner)

        val filter = IntentFilter()
        filter.addAction("android.intent.action.haoying_refresh")
        this.refreshReceiver = RefreshReceiver()

        // On newer SDKs the receiver is registered as not exported, so outside apps cannot deliver
        // this action. Older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.context?.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            this.context?.registerReceiver(refreshReceiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver that initData registered against the same context.
        if (this.refreshReceiver != null) {
            this.context?.unregisterReceiver(this.refreshReceiver)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }

    fun setTag(tag : Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("task_tag", tag)
    }

    fun copy(seqNo: String) {
        ClipboardHelper(context).copyText(seqNo)
    }

    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Goes through the current view binding, so the refresh runs on the list that is on
            // screen.
            binding.refresh.autoRefresh()
        }
    }
}
