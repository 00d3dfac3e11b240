/*
 * Hosts the image-to-video task history list. It builds the paging adapter, ties it to the refresh
 * and state layouts, and feeds it from the view model's image2VideoOwner source. Clicking a
 * finished task downloads its video into the file cache and opens VideoPreviewActivity with the
 * local path. The adapter calls copy to put a task id on the clipboard. initView runs setupList
 * before attaching the data owner to the view lifecycle.
 */
package com.pribevia.haoying.main.dub_backend

import android.content.Intent
import com.calvirix.common.tools.MyToast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseFragment
import com.calvirix.editor.utils.FileManager
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.transfer_file.DownloadUtil
import kotlinx.coroutines.launch

class Image2VideoHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    private val taskModel: AiMyTaskListModel by viewModels()

    override fun getLayoutId(): Int
        = R.layout.main_fragment_ai_task_list

    override fun initData() {

    }

    /**
     * The adapter is created lazily on first use in setupList; diffItems supplies its item
     * callback.
     */
    private val pageAdapter by lazy {
        Image2VideoHistoryAdapter(
            this,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        )
    }

    private fun setupList() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)

        // Clicks on placeholders, on tasks without a videoUrl, or on tasks whose status is not 4
        // do nothing.
        pageAdapter.setOnItemClickListener { _, _, data ->
            data ?: return@setOnItemClickListener

            val videoUrl = data.videoUrl ?: return@setOnItemClickListener
            // Status 4: the video has been generated and can be previewed
            if (data.status == 4) {
                // The loading dialog shown here is hidden after the coroutine finishes, whether
                // the download succeeded or failed.
                setLoadingDialog(true)

                // lifecycleScope is tied to the fragment, so leaving the fragment cancels an
                // unfinished download.
                lifecycleScope.launch {
                    // runCatching turns any exception from the download or from starting the
                    // activity into the failure toast.
                    runCatching {
                        val downloadFile = DownloadUtil.downloadFile(
                            videoUrl,
                            FileManager.get().fileCacheDirectory,
                            "mp4",
                            true
                        )
                        val intent =
                            Intent(context, VideoPreviewActivity::class.java)
                        intent.putExtra("videoPath", downloadFile.absolutePath)
                        startActivity(intent)
                    }.onFailure {
                        MyToast.showShort("视频下载失败")
                    }
                    // Runs after both the success path and the failure path, so the dialog is
                    // always dismissed.
                    setLoadingDialog(false)
                }
            }
        }

        // The adapter is attached to the RecyclerView only after its views and click listener are
        // set up.
        binding.rv.adapter = pageAdapter
    }

    override fun initView() {
        setupList()
        pageAdapter.attachDataOwner(viewLifecycleOwner, taskModel.image2VideoOwner)
    }

    /**
     * Called from the adapter's copy icon with a non-empty task id.
     */
    fun copy(seqNo: String) {
        ClipboardHelper(context).copyText(seqNo)
    }
}
