/*
 * Lets the user authorize accounts by scanning a QR code, choose one of them, and upload local
 * videos to the Kwai open API as publish tasks, then polls until each upload is no longer pending.
 * On resume, the view model loads accounts and then the video list; observers feed both adapters
 * and restart status polling for tasks still marked PUBLISHING. A publish first builds a cover and
 * uploads with a progress callback. It then saves the task through the view model and starts
 * queryPublishStatus from that save's callback. currentAccount is the shared selection that
 * publishing and resumed polling depend on.
 */
package com.pribevia.haoying.main.ui.fragment

import android.util.Log
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.PublishAccountAdapter
import com.pribevia.haoying.main.adapter.PublishTaskAdapter
import com.pribevia.haoying.main.bean.PublishTask
import com.pribevia.haoying.main.bean.TaskStatus
import com.pribevia.haoying.main.databinding.MainFragmentPublishBinding
import com.pribevia.haoying.main.net.KwaiApi
import com.pribevia.haoying.main.net.kwaiApi
import com.pribevia.haoying.main.ui.dialog.DeleteConfirmDialog
import com.pribevia.haoying.main.ui.dialog.ScanAuthDialog
import com.pribevia.haoying.main.vm.HomePublishViewModel
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.github.fenverio.open.api.KwaiVideoApi
import com.github.fenverio.open.model.VideoInfo
import com.github.fenverio.open.request.CreateVideoRequest
import com.github.fenverio.open.request.VideoInfoRequest
import com.github.fenverio.open.response.VideoInfoResponse
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.network.toJsonBody
import com.calvirix.common.Medias
import com.calvirix.common.bean.SimpleTaskDetail
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseFragment
import com.calvirix.video_recreation.util.FileManager
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishFragment: BaseFragment<MainFragmentPublishBinding>() {

    override fun getLayoutId(): Int = R.layout.main_fragment_publish

    /**
     * Account row clicks select an account; the delete button removes it on the server first.
     */
    private val accountAdapter by lazy {
        PublishAccountAdapter().apply {
            onAccountClick = { switchAccount(it) }
            onDeleteClick = { deleteAccount(it) }
        }
    }
    /**
     * The publish callback also passes the row position, but rows are refreshed by looking up the
     * task's own index.
     */
    private val taskAdapter by lazy {
        PublishTaskAdapter().apply {
            onDeleteClick = { deleteTask(it) }
            onPublishClick = { position, task ->
                publishToKwaiVideo(position, task)
            }
        }
    }
    private val viewModel by viewModels<HomePublishViewModel>()

    /**
     * Stays null until the accounts observer picks one or the user switches accounts, and is reset
     * to null when the selected account is deleted; publishing refuses to start while it is null.
     */
    var currentAccount: KwaiApi.Account? = null

    private fun deleteTask(task: PublishTask) {
        val dialog = DeleteConfirmDialog.createDeleteTaskDialog(
            onConfirm = {
                performDeleteTask(task)
            },
            onCancel = {
                // 取消操作，不需要额外处理
            }
        )
        val fragmentManager = requireActivity().supportFragmentManager
        // Looking the dialog up by its class's simple name keeps a second tap from stacking a
        // duplicate dialog. commitAllowingStateLoss lets the add go through even after the
        // activity has saved its state.
        val fragment = fragmentManager.findFragmentByTag(dialog::class.java.simpleName)
        if (fragment == null || fragment !is DeleteConfirmDialog) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, dialog.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 执行删除任务操作
     */
    private fun performDeleteTask(task: PublishTask) {
        // 调用网络请求删除任务

        viewModel.deleteVideo(task.id, {
            // The list is copied, the task is removed by equality, and the copy is handed back to
            // the adapter, so the row disappears only after the server confirms the delete.
            val list = taskAdapter.data.toMutableList()
            list.remove(task)
            taskAdapter.setList(list)
            MyToast.showToast("已删除任务")
        })
    }

    private fun publishToKwaiVideo(position: Int, task: PublishTask) {
        if (currentAccount == null) {
            MyToast.showToast("请选择要发布的账号")
            return
        }
        // Captured here so that switching accounts during the upload does not change the token
        // used for this task.
        val account = currentAccount!!
        val videoApi = KwaiVideoApi.create(account.appid.orEmpty())
        // On any error, the task goes back to PENDING at 0% and its row is refreshed through post,
        // because the error may not arrive on the main thread.
        kwaiApi(onError = {
            task.status = TaskStatus.PENDING
            task.progress = 0
            binding.root.post { notifyTaskChanged(task) }
        }) {

            // The cover is named by seqNo in the module cache dir, so publishing the same seqNo
            // again overwrites the earlier cover.
            val coverSavePath =
                File(FileManager.getModuleCacheDir(), "kwai-p-cover-${task.seqNo}.jpg")
            val res = Medias.genCoverPath(task.playUrl, coverSavePath.absolutePath)
            if (!res) {
                binding.root.post { MyToast.showToast("获取封面失败") }
                return@kwaiApi
            }
            // The human-readable size is used only in the log line below.
            val coverSaveSize = ConvertUtils.byte2FitMemorySize(coverSavePath.length(), 2)
            Log.e("PublishFragment", "publishTask: ${task.playUrl} -> ${coverSavePath} -> ${coverSaveSize}")
            val request = CreateVideoRequest(account.accessToken)
            request.setCaption(task.caption)
            request.setCover(coverSavePath)
            request.setVideoFileData(File(task.playUrl))
            val response = videoApi.createVideo(
                request
            ) { progress ->
                task.status = TaskStatus.PUBLISHING
                // The callback reports a fraction; for example, 0.374 becomes 37.
                task.progress = (progress * 100).toInt()
                Log.d("PublishFragment", "publishTask() progress = ${task.progress}")
                // Only even percentages post a UI refresh, which roughly halves the main-thread
                // work. For example, 37 is skipped and 38 is posted.
                if (task.progress % 2 == 0) {
                    binding.root.post { notifyTaskChanged(task) }
                }
            }
            Log.d("PublishFragment", "publishTask() create video resp: $response")
            // Server values overwrite the local ones, so playUrl now holds the platform's URL
            // rather than the local file path.
            val id: String = response.getVideoInfo().getPhotoId()
            task.photoId = id
            task.caption = response.videoInfo.caption
            task.cover = response.videoInfo.cover
            task.playUrl = response.videoInfo.playUrl
            task.likeCount = response.videoInfo.likeCount.toInt()
            task.commentCount = response.videoInfo.commentCount.toInt()
            task.viewCount = response.videoInfo.viewCount.toInt()
            // The photoId is saved to the backend before polling starts, because polling begins
            // only in this save's success callback.
            viewModel.publishOrUpdateVideo(task.toJsonBody(), {
                queryPublishStatus(position, task, videoApi, account)
            })
        }
    }

    /**
     * 查询发布状态
     */
    private fun queryPublishStatus(
        position: Int,
        task: PublishTask,
        api: KwaiVideoApi,
        account: KwaiApi.Account
    ) {
        // Runs on IO inside lifecycleScope, so polling stops if the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            var retryCount = 0
            // 12 tries with a 5-second delay gives about 60 seconds. If the task is still pending
            // after that, it keeps its PUBLISHING status, and the next video-list load starts
            // polling it again.
            val maxRetries = 12 // 1分钟，每5秒查询一次

            while (retryCount < maxRetries) {
                val videoInfoResponse = runCatching {
                    // The token comes from the account passed in, not from the current selection.
                    val videoInfoRequest = VideoInfoRequest(
                        account.accessToken,
                        task.photoId
                    )
                    api.queryVideoInfo(videoInfoRequest)
                }.getOrDefault(VideoInfoResponse().also {
                    it.videoInfo = VideoInfo().also { info ->
                        info.pending = true
                    }
                })
                Log.d("PublishFragment", "queryPublishStatus() details: $videoInfoResponse")
                if (videoInfoResponse.videoInfo.pending) {
                    delay(5000)
                    retryCount++
                    continue
                }
                // The first non-pending answer is treated as success: fields are copied, the task
                // is saved with no callback, and its row is refreshed.
                task.status = TaskStatus.SUCCESS
                task.photoId = videoInfoResponse.videoInfo.photoId
                task.caption = videoInfoResponse.videoInfo.caption
                task.cover = videoInfoResponse.videoInfo.cover
                task.playUrl = videoInfoResponse.videoInfo.playUrl
                task.likeCount = videoInfoResponse.videoInfo.likeCount.toInt()
                task.commentCount = videoInfoResponse.videoInfo.commentCount.toInt()
                task.viewCount = videoInfoResponse.videoInfo.viewCount.toInt()
                viewModel.publishOrUpdateVideo(task.toJsonBody())
                binding.root.post { notifyTaskChanged(task) }
                break
            }
        }
    }

    /**
     * The index is found by equality in the adapter's current data; if the list has since been
     * replaced and the task is gone, nothing is refreshed.
     */
    private fun notifyTaskChanged(task: PublishTask) {
        val index = taskAdapter.data.indexOf(task)
        if (index >= 0) taskAdapter.notifyItemChanged(index)
    }

    private fun publishPendingTasks(list: List<PublishTask>) {
        // With no account selected, resumed polling is skipped entirely; otherwise it uses the
        // current account's appid and token.
        val account = currentAccount ?: return
        val api = KwaiVideoApi.create(account.appid.orEmpty())
        for (i in list.withIndex()) {
            if (i.value.status == TaskStatus.PUBLISHING) {
                queryPublishStatus(i.index, i.value, api, account)
            }
        }
    }

    private fun showScanAuthDialog() {
        // The same uuid links the QR code request to the auth-status polling.
        val uuid = UUID.randomUUID().toString()
        val dialog = ScanAuthDialog()
        // Polling starts only when the dialog reports it has loaded, and the dialog is added only
        // once the QR URL has arrived as its "qrcodeUrl" argument.
        dialog.onLoaded = {
            watchAuthStatus(uuid, dialog)
        }
        viewModel.getAuthQrcodeUrl(uuid) {
            dialog.arguments = bundleOf("qrcodeUrl" to it)
            val fragmentManager = requireActivity().supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(dialog::class.java.simpleName)
            if (fragment == null || fragment !is ScanAuthDialog) {
                fragmentManager.beginTransaction()
                    .setCustomAnimations(
                        com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                        com.calvirix.common.R.anim.common_anim_translate_bottom_out
                    )
                    .add(dialog, dialog.javaClass.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        binding.rvAccounts.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(requireContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        binding.rvAccounts.adapter = accountAdapter
        // On the first non-empty list, the first account is selected. On later lists, the
        // selection is re-found by id, so it becomes null if that account is gone. An empty list
        // leaves the selection unchanged.
        viewModel.accounts.observe(this) { list ->
            if (list.isNotEmpty() && currentAccount == null) {
                currentAccount = list.firstOrNull()
            } else if (list.isNotEmpty() && currentAccount != null) {
                currentAccount = list.firstOrNull { it.id == currentAccount!!.id }
            }
            // The account found by id is marked current, but the flag is not cleared on the other
            // accounts in the list.
            currentAccount?.let { it.isCurrent = true }
            accountAdapter.setList(list)
        }
        // Every list emission also restarts polling for tasks that are PUBLISHING.
        viewModel.videoList.observe(this) { list ->
            taskAdapter.setList(list)
            publishPendingTasks(list)
        }


        binding.rvTasks.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.rvTasks.adapter = taskAdapter
        binding.btnScanAuth.onClick {
            showScanAuthDialog()
        }
    }

    fun switchAccount(account: KwaiApi.Account) {
        val list = accountAdapter.data.toMutableList()
        // The adapter's data is copied and every account gets isCurrent set by id comparison, so
        // only the matching id ends up flagged.
        list.forEach { it.isCurrent = it.id == account.id }
        accountAdapter.setList(list)
        currentAccount = account
        Toast.makeText(requireContext(), "已切换到 ${account.nickName}", Toast.LENGTH_SHORT).show()
    }

    fun onPublishTask(detail: SimpleTaskDetail) {
        Log.d("PublishFragment", "onPublishTask() $detail")
        // The new task has id 0 and PENDING status, and both caption and fileName come from the
        // file name without its extension. The !! on videoPath throws if the path is null.
        val data = PublishTask(
            id = 0L,
            seqNo = detail.seqNo,
            type = detail.type,
            publishTime = Date().toLocaleString(),
            fileName = FileUtils.getFileNameNoExtension(detail.videoPath),
            fileSize = ConvertUtils.byte2FitMemorySize(
                FileUtils.getLength(detail.videoPath),
                2
            ),
            playUrl = detail.videoPath!!,
            caption = FileUtils.getFileNameNoExtension(detail.videoPath),
            status = TaskStatus.PENDING,
        )
        // The row is added only after the backend returns the new id.
        viewModel.publishOrUpdateVideo(data.toJsonBody(), { id ->
            data.id = id
            taskAdapter.addData(data)
        })
    }

    override fun onResume() {
        super.onResume()
        // Videos are requested only from the account-list callback, so the video request always
        // follows a completed accounts load.
        viewModel.listAccounts({
            viewModel.getVideoList(1, 100)
        })
    }

    private fun deleteAccount(account: KwaiApi.Account) {
        viewModel.deleteAccount(account.id, {
            val list = accountAdapter.data.toMutableList()
            list.remove(account)
            accountAdapter.setList(list)
            // The selection is cleared only when the deleted account has the same id as the
            // current one.
            if (currentAccount?.id == account.id) currentAccount = null
            MyToast.showToast("已删除 ${account.nickName}")
        })
    }

    private fun watchAuthStatus(uuid: String, dialog: ScanAuthDialog) {
        // On error, the dialog is dismissed on the main thread and accounts are reloaded anyway.
        kwaiApi(onError = {
            binding.root.post {
                dialog.dismiss()
                viewModel.listAccounts()
            }
        }) {
            // There are at most 20 checks, 3 seconds apart, or about 60 seconds in total. If the
            // time runs out, or a failure message arrives, the dialog stays open.
            var i = 0
            while (i < 20) {
                delay(3000L)
                val response = getAuthStatusNet(uuid)

                // The outcome is chosen by exact match on the response message text; any other
                // text just keeps polling.
                when (response.message) {
                    "认证失败" -> {
                        Log.i("PublishFragment", "watchAuthStatus: failed ${response.message}")
                        break
                    }

                    "认证中" -> {
                        Log.i("PublishFragment", "watchAuthStatus: ing... ${response.message}")
                    }

                    "成功" -> {
                        Log.i("PublishFragment", "watchAuthStatus: done ${response.data}")
                        dialog.dismiss()
                        viewModel.listAccounts()
                        break
                    }

                    else -> {
                        Log.i("PublishFragment", "watchAuthStatus: unknown ${response.message}")
                    }
                }
                i++
            }
        }
    }

    companion object
}
