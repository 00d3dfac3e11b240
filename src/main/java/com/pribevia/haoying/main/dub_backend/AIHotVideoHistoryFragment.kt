/*
 * Shows a paged list of AI hot-video tasks and lets the user take a finished one on to publishing.
 * The lazily built pageAdapter binds each TaskInfo row, turning its status into a label and a
 * progress value. initView wires the adapter to the refresh and state layouts, then attaches it to
 * the view model's aiHotVideoOwner, which feeds the pages. Tapping a row whose status is 2
 * downloads the result video into the file cache and checks it. It then passes the video as a
 * SimpleTaskDetail to the home activity through the main module provider.
 */
package com.pribevia.haoying.main.dub_backend

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.bean.SimpleTaskDetail
import com.calvirix.common.isValidVideoFile
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseFragment
import com.calvirix.editor.utils.FileManager
import com.calvirix.high_burning_cutting.bean.TaskInfo
import com.calvirix.transfer_file.DownloadUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class AIHotVideoHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    private val mainProviderLazy = ModuleProviderLazy(MainProvider::class.java)
    private val taskListModelLazy by viewModels<AiMyTaskListModel>()
    override fun getLayoutId(): Int {
        return layoutId
    }
    private val layoutId = R.layout.main_fragment_ai_task_list;


    /**
     * Hooks the adapter's loading states to the refresh and multi-state layouts, installs the row
     * click handler and sets the adapter on the RecyclerView; initView runs it before attaching
     * the data owner.
     */
    private fun setupList() {
        val adapter = pageAdapter
        adapter.bindViews(binding.refresh, binding.msLayout)

        adapter.setOnItemClickListener { _, _, item ->
            item ?: return@setOnItemClickListener
            val videoUrl = item.resultUrl

            // 2：成功
            when(item.status){
                // Only status 2 has a branch, so tapping a task that is still generating or has
                // failed does nothing.
                2 ->{
                    setLoadingDialog(true)
                    lifecycleScope.launch {
                        // runCatching catches download and publish errors and reports them, so the
                        // dialog is still closed below.
                        runCatching {
                            // The suffix is whatever follows the last dot, so a URL ending in
                            // clip.mp4 gives mp4, which is passed as the extension of the
                            // downloaded file.
                            val videoSuffix = videoUrl.split(".").last()
                            val videoPath = DownloadUtil.downloadFile(videoUrl, FileManager.get().getFileCacheDirectory(), videoSuffix)
                            // The return leaves the coroutine and skips the final
                            // setLoadingDialog(false), so the dialog is closed here before the
                            // toast.
                            if(!videoPath.isValidVideoFile()){
                                setLoadingDialog(false)
                                MyToast.showShort("视频文件已失效")
                                return@launch
                            }
                            // The downloaded file's absolute path is written onto the converted
                            // detail, so the publish screen receives the local copy's path.
                            val taskDetail = item.toSimple()
                            taskDetail.videoPath = videoPath.absolutePath
                            openPublish(taskDetail)
                        }.onFailure {
                            MyToast.showShort("视频下载失败，请重试")
                        }
                        setLoadingDialog(false)
                    }
                }
            }
        }
        binding.rv.adapter = adapter
    }

    /**
     * Opens the home activity through the main module provider, with confirmPublish set and the
     * task detail under the taskDetail key.
     */
    internal fun openPublish(taskDetail: SimpleTaskDetail){
        getMainProvider().toHomeActivity(
            bundleOf(
                "confirmPublish" to true,
                "taskDetail" to taskDetail,
            )
        )
    }

    override fun initData() {

    }

    override fun initView() {
        setupList()
        // Binds the adapter to the view model's aiHotVideoOwner for the view lifecycle, after
        // setupList has wired its views and click handler.
        pageAdapter.attachDataOwner(viewLifecycleOwner,getTaskListModel().aiHotVideoOwner)
    }



    private fun getMainProvider() : MainProvider{
        return mainProviderLazy.value
    }

    /**
     * Built on first access from setupList; diffItems supplies the item comparison used when pages
     * change.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<TaskInfo, MainItemAiMyTaskV2Binding>(this@AIHotVideoHistoryFragment,R.layout.main_item_ai_my_task_v2, diffItems()) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: TaskInfo?
            ) {
                val binding = holder.binding as MainItemAiMyTaskV2Binding
                binding.lifecycleOwner = this@AIHotVideoHistoryFragment
                binding.tvTag1.text = "创建中"
                binding.tvTag2.text = "生成中"
                binding.tvTag3.text = "获取结果"
                binding.tvTag4.text = "查看视频"
                item?.run {
                    binding.tvTitle.text = "AI爆款视频"
                    binding.ivPrev.visibility = View.GONE
                    // 0、1：生成中 2：成功 其他：失败
                    var progress = 0
                    var successFlag = false
                    // Status picks the state text and the value shared by both progress bars: 0 or
                    // 1 gives 33 percent, 2 gives 100 and sets successFlag, and any other value,
                    // such as 3, gives 0.
                    when(status){
                        0,1->{
                            binding.tvState.text = "生成中"
                            progress = 33
                            successFlag = false
                        }
                        2->{
                            progress = 100
                            successFlag = true
                            binding.tvState.text = "合成成功"
                        }
                        else->{
                            binding.tvState.text = "合成失败"
                            progress = 0
                            successFlag = false
                        }
                    }
                    binding.tvIdContent.text = seqNo.ifEmpty { "" }
                    // createTime is read as epoch milliseconds and formatted in the device's
                    // default time zone.
                    binding.tvTimeContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(createTime))
                    binding.pbCircle.progress = progress
                    binding.pbHorizion.progress = progress
                    binding.tvClick.visibility = if(successFlag) View.VISIBLE else View.GONE
                    binding.tvClick.text = "下载并发布"
                    // Reads the ID text at click time and copies it only when it is not empty.
                    binding.ivCopy.onClick{
                        binding.tvIdContent.text?.let {
                            if(it.isNotEmpty()) this@AIHotVideoHistoryFragment.copy(it as String)
                        }
                    }
                }
            }
        }
    }

    private fun getTaskListModel() : AiMyTaskListModel {
        return taskListModelLazy
    }

    fun copy(seqNo : String){
        val clipboardHelper = ClipboardHelper(context)
        clipboardHelper.copyText(seqNo)
    }

}
