/*
 * Shows a paged list of video generation tasks, either text-to-video or image-to-video depending
 * on the integer type argument that getInstance stores. initView first configures the adapter and
 * attaches it to the RecyclerView, then feeds it from one of two view-model data owners chosen by
 * type. Each row maps the task's numeric status to a label and a progress value, and lets the
 * task's seqNo be copied. Tapping a finished task that has a video URL downloads the video to the
 * cache directory and opens it in VideoPreviewActivity.
 */
package com.pribevia.haoying.main.dub_backend

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseFragment
import com.calvirix.editor.utils.FileManager
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.transfer_file.DownloadUtil
import com.calvirix.common.tools.MyToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class Text2VideoHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    /**
     * Read from the fragment arguments; 1 means text-to-video, and every other value falls through
     * to the image-to-video title and data owner.
     */
    private val type by intArg()
    private val viewModel by viewModels<AiMyTaskListModel>()

    override fun getLayoutId(): Int
        = R.layout.main_fragment_ai_task_list

    /**
     * Single adapter instance shared by setupAdapter and initView; lazy so both calls reach the
     * same object.
     */
    private val pageAdapter by lazy {
        object :
            PagingDataBindingAdapter<ResponseTaskDetail, MainItemAiMyTaskV2Binding>(
                this,
                R.layout.main_item_ai_my_task_v2,
                diffItems()
            ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: ResponseTaskDetail?
            ) {
                // The four step labels are fixed and are reset on every bind, including binds for
                // null placeholder items.
                holder.binding.apply {
                    lifecycleOwner = this@Text2VideoHistoryFragment
                    tvTag1.text = "创建中"
                    tvTag2.text = "生成中"
                    tvTag3.text = "获取结果"
                    tvTag4.text = "查看视频"
                    item?.let { data ->
                        tvTitle.text = if (type == 1) "文生视频" else "图生视频"
                        var progress = 0
                        var isFinish = false
                        ivPrev.isVisible = false
                        // Status decides label and progress: 0 gives 0%, 1, 2, 13 and 14 give 33%,
                        // 3 gives 66%, and 4 gives 100% and marks the row finished; any other code
                        // shows the failure label at 0%.
                        when (data.status) {
                            0 -> {
                                tvState.text = "待创建"
                            }

                            1, 2, 13, 14 -> {
                                tvState.text = "生成中"
                                progress = 33
                            }

                            3 -> {
                                tvState.text = "获取结果中"
                                progress = 66
                            }

                            4 -> {
                                progress = 100
                                tvState.text = "合成成功"
                                isFinish = true
                            }

                            else -> {
                                tvState.text = "合成失败"
                            }
                        }
                        tvIdContent.text = data.seqNo.orEmpty()
                        // createTime is read as epoch milliseconds and formatted with the device's
                        // default locale and time zone, so a value of 0 prints the epoch instant
                        // in local time.
                        tvTimeContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                            Date(data.createTime)
                        )
                        pbCircle.progress = progress
                        pbHorizion.progress = progress
                        // Only status 4 shows the details button, which matches the status check
                        // in the click handler.
                        tvClick.isVisible = isFinish
                        tvClick.text = "查看详情"

                        // Copies the displayed ID rather than reading data.seqNo again; a null
                        // seqNo is shown as empty text, and an empty ID copies nothing.
                        ivCopy.onClick {
                            if (!tvIdContent.text.isNullOrEmpty()) {
                                copy(tvIdContent.text as String)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupAdapter() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        // Clicks on null items, on unfinished tasks, or on tasks without a videoUrl do nothing.
        pageAdapter.setOnItemClickListener { _, _, item ->
            val data = item ?: return@setOnItemClickListener
            val playUrl = data.videoUrl
            if (data.status == 4 && playUrl != null) {
                setLoadingDialog(true)
                lifecycleScope.launch {
                    runCatching {
                        // Passes the URL, the cache directory, the extension and a true flag; the
                        // absolute path of the returned file goes to the preview screen.
                        val cache = DownloadUtil.downloadFile(
                            playUrl, FileManager.get().fileCacheDirectory, "mp4",
                            true
                        )
                        val intent = Intent(context, VideoPreviewActivity::class.java)
                        cache.let {
                            intent.putExtra("videoPath", it.absolutePath)
                        }
                        startActivity(intent)
                    }.onFailure {
                        // A cancellation, such as the lifecycle scope ending mid-download, is
                        // caught without a toast.
                        if (it !is CancellationException) {
                            MyToast.showShort("下载失败")
                        }
                    }
                    // Runs after runCatching, so the loading dialog closes whether the download
                    // succeeds or throws. A failed download or launch shows a short message.
                    setLoadingDialog(false)
                }
            }
        }
        binding.rv.adapter = pageAdapter
    }

    override fun initData() {

    }

    override fun initView() {
        setupAdapter()
        // Runs after setupAdapter has bound the adapter's views and RecyclerView; the data is
        // scoped to viewLifecycleOwner, and type picks text2VideoOwner only when it is 1.
        pageAdapter.attachDataOwner(
            viewLifecycleOwner,
            if (type == 1) viewModel.text2VideoOwner else viewModel.image2VideoOwnerV2
        )
    }

    private fun copy(id: String) {
        ClipboardHelper(context).copyText(id)
    }

    companion object {
        /**
         * Stores type under the "type" argument key; without an argument the list shows
         * text-to-video tasks.
         */
        fun getInstance(type: Int = 1): Text2VideoHistoryFragment {
            val fragment = Text2VideoHistoryFragment()
            val bundle = bundleOf(
                "type" to type
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
