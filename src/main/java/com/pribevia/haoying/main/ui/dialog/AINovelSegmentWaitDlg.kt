/*
 * Shows a waiting dialog that polls a task's detail every three seconds until its status is 7,
 * then runs myWorkCallback and closes. canBack decides which view model does the lookup and
 * whether the create button is shown. Polling starts in initData and reschedules itself through
 * tvMyWork.postDelayed. It stops once a lifecycle check fails or a lookup returns a null detail.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.databinding.MainDlgAiWaitBinding
import com.pribevia.haoying.main.vm.AINovelModel
import com.pribevia.haoying.main.vm.AIPicModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

/**
 * 等待提示弹窗
 * @param canBack true 用 AIPicModel 查任务详情并显示创建按钮，false 用 AINovelModel 查任务详情
 */
class AINovelSegmentWaitDlg(
    val taskId: Int = 0,
    val canBack: Boolean = false,
    val createCallback: () -> Unit = {},
    val myWorkCallback: () -> Unit = {},
) :
    BaseDialogFragment<MainDlgAiWaitBinding>() {

    // Reads and writes the same dismissCallback that setDismissCallback sets, so either route
    // works, and onDismiss(dialog) calls it after the dialog closes.
    var onDismiss: OnDialogDismiss?
        get() = dismissCallback
        set(value) {
            dismissCallback = value
        }
    private var dismissCallback: OnDialogDismiss? = null

    // Both are lazy delegates scoped to this fragment, and canBack decides which one observeTask
    // reads.
    private val picViewModel: AIPicModel by viewModels()
    private val novelViewModel: AINovelModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_wait
    }

    override fun resize(size: IntArray) {
        // The dialog fills the width and height, anchored to the bottom.
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
        size[2] = Gravity.BOTTOM
    }

    override fun initData() {
        // The first lookup waits 3000 ms, and posting on tvMyWork puts the check on that view's
        // message queue.
        binding.tvMyWork.postDelayed({
            observeTask()
        }, 3000)
    }

    private fun observeTask() {
        // This is checked before each poll because the delayed runnable can fire after the
        // fragment is hidden or being removed.
        if (isHidden || isDetached || isRemoving) return
        // Without a view there is no tvMyWork to post on.
        if (view == null) return
        if (canBack) {
            // The result comes back in a callback, so the same lifecycle checks run again before
            // handling it, since the dialog may have gone away in the meantime.
            picViewModel.getTaskDetail(taskId, false) { detailTask ->
                detailTask?.let { detail ->
                    if (!isHidden && !isDetached && !isRemoving) {
                        handleTaskDetail(detail)
                    }
                }
            }
        } else {
            novelViewModel.getTaskDetail(taskId) { detailTask ->
                detailTask?.let { detail ->
                    if (!isHidden && !isDetached && !isRemoving) {
                        handleTaskDetail(detail)
                    }
                }
            }
        }
    }

    private fun handleTaskDetail(detail: AiTaskDetail) {
        // Status 7 ends polling just as a tap on tvMyWork would. Any other status, such as 3,
        // posts another check 3000 ms later.
        if (detail.status == 7) {
            myWorkCallback.invoke()
            dismiss()
        } else {
            binding.tvMyWork.postDelayed({
                observeTask()
            }, 3000)
        }
    }

    override fun initView() {
        Glide.with(this).load(com.calvirix.common.R.drawable.wait_loading).into(binding.ivLoading)
        binding.tvCreate.visibility = if (canBack) View.VISIBLE else View.GONE
        binding.tvCreate.onClick {
            createCallback.invoke()
            dismiss()
        }
        binding.tvMyWork.onClick {
            myWorkCallback.invoke()
            dismiss()
        }
    }

    // This runs for every way of dismissing, including both buttons and status 7, so the listener
    // hears about each close.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.onDismiss()
    }

    fun setDismissCallback(dissmissCallback: OnDialogDismiss) {
        this.dismissCallback = dissmissCallback
    }
}
