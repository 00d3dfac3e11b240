/*
 * Shows a horizontal strip of authorized accounts and a vertical list of publish tasks, keeping
 * one account selected and bound to the KuaishouService singleton. On each resume it reloads the
 * accounts and, only once that request calls back, the video list; LiveData observers then feed
 * both adapters. A task handed over through the activity-scoped HomeViewModel is sent to
 * publishOrUpdateVideo and appended to the list. Tapping publish uploads the file on an IO
 * coroutine, pushes progress back to the row on the main thread, and saves the final status
 * whether the upload succeeded or failed. The scan-auth dialogs add accounts and trigger an
 * account reload.
 */
package com.pribevia.haoying.main.ui.fragment

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.PublishAccountAdapter
import com.pribevia.haoying.main.adapter.PublishTaskAdapter
import com.pribevia.haoying.main.bean.PublishTask
import com.pribevia.haoying.main.bean.TaskStatus
import com.pribevia.haoying.main.databinding.MainFragmentPublishBinding
import com.pribevia.haoying.main.net.KwaiApi
import com.pribevia.haoying.main.ui.dialog.DeleteConfirmDialog
import com.pribevia.haoying.main.ui.dialog.ScanAuthDialogV2
import com.pribevia.haoying.main.ui.dialog.ScanAuthDialogV3
import com.pribevia.haoying.main.utils.KuaishouService
import com.pribevia.haoying.main.utils.KuaishouUploadStage
import com.pribevia.haoying.main.vm.HomePublishViewModel
import com.pribevia.haoying.main.vm.HomeViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.network.toJsonBody
import com.calvirix.common.bean.SimpleTaskDetail
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

class PublishFragmentV2 : BaseFragment<MainFragmentPublishBinding>() {

    // 单选：存储当前选中的账号
    private var currentAccount: KwaiApi.Account? = null

    override fun getLayoutId(): Int = R.layout.main_fragment_publish

    private val publishViewModel by viewModels<HomePublishViewModel>()
    /**
     * Activity-scoped, so other screens in the same activity can leave a task here for this
     * fragment to pick up.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    private val accountAdapter by lazy {
        PublishAccountAdapter().apply {
            // A row click makes that account current; a delete click removes it on the server
            // first and locally only after the server succeeds.
            onAccountClick = { account ->
                switchAccount(account)
            }
            onDeleteClick = { account ->
                deleteAccount(account)
            }
        }
    }

    private val taskAdapter by lazy {
        PublishTaskAdapter().apply {
            // Delete goes through a confirmation dialog. Publish receives the row position, but
            // later redraws locate the task by identity instead.
            onDeleteClick = { task ->
                showDeleteTaskDialog(task)
            }
            onPublishClick = { pos, task ->
                publishTask(pos, task)
            }
        }
    }

    override fun initView() {
        binding.rvAccounts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvAccounts.adapter = accountAdapter

        publishViewModel.accounts.observe(this) { accounts ->
            handleAccounts(accounts)
        }
        publishViewModel.videoList.observe(this) { videos ->
            handleVideoList(videos)
        }

        binding.rvTasks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTasks.adapter = taskAdapter
        binding.btnScanAuth.onClick { showScanAuthDialogV2() }

        // Bound to the view lifecycle. handlePendingTask clears the value, so a recreated view
        // does not add the same task a second time.
        homeViewModel.pendingPublishTask.observe(viewLifecycleOwner) {
            handlePendingTask(it)
        }
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), false)

        // The video list is requested inside the accounts callback, so the two loads always run in
        // that order.
        publishViewModel.listAccountsV2 {
            publishViewModel.getVideoList(1, 100)
        }
    }

    /**
     * Keeps the selection by id across refreshes. Example: id 5 is selected and the new list holds
     * ids 3 and 5, so the fresh id 5 object becomes current. If id 5 is gone, currentAccount
     * becomes null and no row is marked. An empty list leaves currentAccount untouched.
     */
    private fun handleAccounts(accounts: List<KwaiApi.Account>) {
        // 更新账号列表
        if (accounts.isNotEmpty() && currentAccount == null) {
            currentAccount = accounts.firstOrNull()
        } else if (accounts.isNotEmpty() && currentAccount != null) {
            // 刷新时保持当前选中的账号
            currentAccount = accounts.firstOrNull { it.id == currentAccount!!.id }
        }
        currentAccount?.let {
            it.isCurrent = true
            switchAccount(it)
        }
        accountAdapter.setList(accounts)
    }

    private fun handlePendingTask(item: SimpleTaskDetail?) {
        if (item == null) return
        // Clearing the value fires the observer again with null, which the check above ignores.
        // The task is therefore consumed exactly once.
        homeViewModel.pendingPublishTask.value = null
        onPublishTask(item)
    }

    // 显示删除任务确认对话框
    private fun showDeleteTaskDialog(task: PublishTask) {
        val dialog = DeleteConfirmDialog.createDeleteTaskDialog(
            {
                // Only confirmation deletes; the cancel callback does nothing.
                performDeleteTask(task)
            },
            { }
        )

        val fragmentManager = requireActivity().supportFragmentManager
        val tag = dialog::class.java.simpleName
        // The dialog's class name serves as the tag, so repeated taps never stack a second delete
        // dialog. commitAllowingStateLoss lets the add go through even after the activity state
        // has been saved.
        val isAdded = fragmentManager.findFragmentByTag(tag) is DeleteConfirmDialog
        if (!isAdded) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, tag)
                .commitAllowingStateLoss()
        }
    }

    // 执行删除任务操作
    private fun performDeleteTask(task: PublishTask) {
        // 调用ViewModel删除任务
        publishViewModel.deleteVideo(task.id) {
            // 从列表中移除
            val newList = taskAdapter.data.toMutableList()
            newList.remove(task)
            taskAdapter.setList(newList)

            MyToast.showToast("已删除任务")
        }
    }

    private fun handleVideoList(videos: List<PublishTask>) {
        // 更新列表数据
        taskAdapter.setList(videos)
    }

    /**
     * Turns a handed-over video into a PENDING task. Example: the path .../clip.mp4 gives the
     * fileName and caption "clip", and the size becomes a human-readable string with two decimals.
     * videoPath must be non-null.
     */
    private fun onPublishTask(item: SimpleTaskDetail) {
        Log.d(TAG, "onPublishTask() $item")
        val size = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(item.videoPath), 2)
        val fileName = FileUtils.getFileNameNoExtension(item.videoPath)
        val task = PublishTask(
            id = 0L,
            seqNo = item.seqNo,
            type = item.type,
            publishTime = Date().toLocaleString(),
            fileName = fileName,
            fileSize = size,
            status = TaskStatus.PENDING,
            caption = fileName,
            playUrl = item.videoPath!!
        )
        // The task starts with id 0 and is appended to the list only after the call returns its
        // real id.
        publishViewModel.publishOrUpdateVideo(task.toJsonBody()) { id ->
            task.id = id
            // 直接添加到适配器
            taskAdapter.addData(task)
        }
    }

    private fun publishTask(pos: Int, task: PublishTask) {
        if (currentAccount == null) {
            MyToast.showToast("请选择要发布的账号")
            return
        }
        // The upload is blocking work, so it runs on IO. Every adapter update below is posted back
        // to the main thread through binding.root.post.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 开始发布
                val response = KuaishouService.getInstance().uploadVideo(File(task.playUrl)) { stage, progress ->
                    if (task.progress != progress) {
                        task.status = TaskStatus.PUBLISHING
                        task.progress = progress
                        // Redraws only on even percentages to limit main-thread posts. Example:
                        // progress 37 updates the fields without a redraw, and 38 redraws the row.
                        if (task.progress % 2 == 0) {
                            binding.root.post { notifyTaskChanged(task) }
                        }
                        when (stage) {
                            KuaishouUploadStage.PRE -> {
                                MyToast.showToast("视频上传中，请等待...")
                            }
                            KuaishouUploadStage.COMPLETE -> {
                                MyToast.showToast("上传成功，等待发布...")
                            }
                            KuaishouUploadStage.SUBMIT -> {
                                MyToast.showToast("发布成功，稍后请前往快手 APP 查看")
                            }
                            else -> {}
                        }
                    }
                }
                // Reached only when uploadVideo returns without throwing. The server's photo id,
                // caption and cover key replace the local values.
                task.status = TaskStatus.SUCCESS
                task.photoId = response.photoIdStr
                task.caption = response.caption
                task.cover = response.coverKey
            } catch (e: Throwable) {
                Log.e(TAG, "publishToKwaiVideo: failed ${e.localizedMessage}", e)

                val message = e.localizedMessage
                // A message that mentions login is treated as expired authorization; every other
                // failure gets the generic toast. The message is kept in reason either way.
                if (message != null && message.contains("登录")) {
                    MyToast.showToast("认证已过期，请重新认证后发布")
                } else {
                    MyToast.showToast("发布失败，点击复制失败详情")
                }
                LogUtils.wTag(TAG, "publishToKwaiVideo failed: ${e.localizedMessage}")

                task.status = TaskStatus.FAILED
                task.reason = e.localizedMessage
            } finally {
                // 保存任务状态
                publishViewModel.publishOrUpdateVideo(task.toJsonBody())
                // 更新适配器
                binding.root.post { notifyTaskChanged(task) }
            }
        }
    }

    /** Redraws the row that holds this task now, wherever the list has moved it. */
    private fun notifyTaskChanged(task: PublishTask) {
        // Compares by reference, so an equal but reloaded copy of the task does not match. When
        // the row is no longer in the list, index is -1 and nothing is redrawn.
        val index = taskAdapter.data.indexOfFirst { it === task }
        if (index >= 0) taskAdapter.notifyItemChanged(index)
    }

    private fun showScanAuthDialogV2() {
        val dialog = ScanAuthDialogV2().apply {
            onAuthSuccess = { account ->
                MyToast.showToast("认证成功")
                Log.d(TAG, "showScanAuthDialogV2: onAuthSuccess userId=${account.userId}")
                publishViewModel.listAccountsV2()
            }
            onAuthFailed = { MyToast.showToast("认证失败") }
            onAuthCancelled = { MyToast.showToast("认证取消") }
            // Opens the V3 dialog. Each dialog is deduplicated by its own class tag, so a V2 and a
            // V3 dialog can be shown at the same time.
            onSwitchLine = { showScanAuthDialogV3() }
        }
        val fragmentManager = requireActivity().supportFragmentManager
        val tag = dialog::class.java.simpleName
        val isAdded = fragmentManager.findFragmentByTag(tag) is ScanAuthDialogV2
        if (!isAdded) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, tag)
                .commitAllowingStateLoss()
        }
    }

    private fun showScanAuthDialogV3() {
        val dialog = ScanAuthDialogV3().apply {
            onAuthSuccess = { account ->
                MyToast.showToast("认证成功")
                Log.d(TAG, "showScanAuthDialogV3: onAuthSuccess userId=${account.userId}")
                publishViewModel.listAccountsV2()
            }
            onAuthFailed = { MyToast.showToast("认证失败") }
            onAuthCancelled = { MyToast.showToast("认证取消") }
        }
        val fragmentManager = requireActivity().supportFragmentManager
        val tag = dialog::class.java.simpleName
        val isAdded = fragmentManager.findFragmentByTag(tag) is ScanAuthDialogV3
        if (!isAdded) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, tag)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Marks exactly one row by id on a copy of the adapter data, then points the upload service at
     * this account's userId as a string. A toast appears only when showToast is true.
     */
    private fun switchAccount(account: KwaiApi.Account, showToast: Boolean = false) {
        // 更新所有账号的选中状态
        val updatedAccounts = accountAdapter.data.toMutableList()
        for (item in updatedAccounts) {
            item.isCurrent = item.id == account.id
        }
        accountAdapter.setList(updatedAccounts)
        currentAccount = account
        val service = KuaishouService.getInstance()
        service.switchUser(account.userId.toString())
        if (showToast) MyToast.showToast("已切换到 ${account.nickName}")
    }

    // 删除账号
    private fun deleteAccount(account: KwaiApi.Account) {
        // Runs after the server deletes the account. Selection is compared by userId here, whereas
        // switchAccount compares by id.
        publishViewModel.deleteAccountV2(account.userId.toString()) {
            val newList = accountAdapter.data.toMutableList()
            newList.remove(account)
            accountAdapter.setList(newList)
            if (currentAccount?.userId == account.userId) {
                currentAccount = null
                // Falls back to the first remaining account. When none remain, currentAccount
                // stays null and publishing is blocked until a new account is added.
                newList.firstOrNull()?.let { switchAccount(it) }
            }
            MyToast.showToast("已删除 ${account.nickName}")
        }
    }

    companion object {
        /**
         * Shared by Log and LogUtils.
         */
        private const val TAG = "PublishFragment"
    }
}
