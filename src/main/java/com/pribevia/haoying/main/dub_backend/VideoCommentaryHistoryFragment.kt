/*
 * Hosts the paged task-history list. setupList wires a lazily built adapter to the refresh and
 * state layouts and to the RecyclerView. initView then attaches the view model's
 * videoCommentaryOwner to the view lifecycle. Tapping a row with status 4, 7, 8 or 10 opens the
 * entrance activity with the task id. Rows call copy to put a sequence number on the clipboard.
 */
package com.pribevia.haoying.main.dub_backend

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseFragment
import com.calvirix.video_commentary.ui.CommentaryEntranceActivity

class VideoCommentaryHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {
    private val viewModel: AiMyTaskListModel by viewModels()
    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    override fun initData() {

    }

    private val pageAdapter by lazy {
        VideoCommentaryHistoryAdapter(
            this@VideoCommentaryHistoryFragment,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        )
    }

    private fun setupList() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        pageAdapter.setOnItemClickListener { _, _, data ->
            data ?: return@setOnItemClickListener
            // Only these statuses open the entrance screen; a tap on any other row, including
            // status 9, which shows an action label, does nothing.
            if (data.status == 4 || data.status == 7 || data.status == 8  || data.status == 10) {
                toActivity(CommentaryEntranceActivity::class.java, bundleOf("taskId" to data.id))
            }
        }
        binding.rv.adapter = pageAdapter
    }

    override fun initView() {
        setupList()

        // This runs after setupList, so the adapter is already bound to its views; passing
        // viewLifecycleOwner scopes the attachment to the fragment's view.
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.videoCommentaryOwner)
    }

    fun copy(seqNo: String) {
        // The adapter's copy icon calls this only with a non-empty sequence number.
        ClipboardHelper(context).copyText(seqNo)
    }


}
