/*
 * Shows the duplicate-task history as a paged list and opens the result of a finished task when
 * its row is tapped. initView first wires the lazily built adapter to the refresh and state views
 * and sets its click handler. It then attaches the view model's dupBackendDataOwner for the view
 * lifecycle. Rows call back into copy to put a task ID on the clipboard.
 */
package com.pribevia.haoying.main.dub_backend

import android.content.Intent
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.TaskParams
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.google.gson.Gson
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseFragment
import com.calvirix.video_recreation.ui.AfterCompileActivity

class DuplicateHistoryFragment :
    BaseFragment<MainFragmentAiTaskListBinding>() {

    /**
     * This fragment-scoped view model supplies the paged history through dupBackendDataOwner.
     */
    private val viewModel by viewModels<AiMyTaskListModel>()

    override fun getLayoutId(): Int = R.layout.main_fragment_ai_task_list

    /**
     * The adapter is created on first use and receives this fragment as owner, which rows use for
     * their lifecycle, for Glide and for copy.
     */
    private val pageAdapter by lazy {
        DuplicateHistoryAdapter(
            this,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        )
    }

    override fun initData() {
    }

    override fun initView() {
        setupList()
        // The data owner is attached with viewLifecycleOwner after setupList, so the data is tied
        // to the view's lifetime rather than the fragment's.
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.dupBackendDataOwner)
    }

    /**
     * This is called from a row's copy icon, only with a non-empty ID.
     */
    fun copy(seqNo: String){
        ClipboardHelper(context).copyText(seqNo)
    }

    private fun setupList() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        // Taps on rows whose status is anything other than 4 do nothing.
        pageAdapter.setOnItemClickListener { holder, i, item ->
            item?.let {
                if (it.status == 4) {
                    // Unparsable params JSON becomes null through runCatching, so the tap is
                    // ignored instead of throwing.
                    val params = runCatching {
                        Gson().fromJson(it.params,TaskParams::class.java)
                    }.getOrNull()
                    params?.let {
                        // A migration value of true opens the editing screen with id, video and
                        // config, while false or a missing value opens plain playback of videoUrl.
                        if (it.migration == true) {//二创
                            startActivity(
                                Intent(context, AfterCompileActivity::class.java).apply {
                                    putExtra("id", item.id)
                                    putExtra("video", item.videoUrl)
                                    // Inside this block `it` is the parsed TaskParams, so config
                                    // carries that object's params field, not the record's raw
                                    // JSON string.
                                    putExtra("config", it.params)
                                }
                            )
                        } else {
                            // VideoPreviewActivity receives only the record's videoUrl under the
                            // key videoPath.
                            startActivity(
                                Intent(context, VideoPreviewActivity::class.java)
                                    .putExtra("videoPath", item.videoUrl)
                            )
                        }
                    }
                }
            }
        }
        binding.rv.adapter = pageAdapter
    }
}
