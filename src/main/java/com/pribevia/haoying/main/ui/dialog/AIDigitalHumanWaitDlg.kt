/*
 * Shows a full-screen waiting dialog while the AI digital-human task identified by taskId is
 * generated, and polls its detail through the view model every three seconds. Polling starts three
 * seconds after initData. Any response that arrives while the dialog is hidden, detached or being
 * removed is dropped, and a status of 2 ends polling by calling myWorkCallback and dismissing.
 * Each button runs its callback and then dismisses, and the create button is visible only when
 * canBack is true.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.databinding.MainDlgAiWaitBinding
import com.pribevia.haoying.main.vm.AIDigitalHumanCreateModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AIDigitalHumanWaitDlg(
    val taskId: Long = 0L,
    val canBack: Boolean = false,
    val createCallback: () -> Unit = {},
    val myWorkCallback: () -> Unit = {}
) : BaseDialogFragment<MainDlgAiWaitBinding>() {

    // viewModels scopes the model to this dialog fragment, so it lives only as long as the dialog
    // does.
    private val viewModel by viewModels<AIDigitalHumanCreateModel>()
    var onDismiss: OnDismiss? = null

    override fun initView() {
        Glide.with(this)
            .load(com.calvirix.common.R.drawable.wait_loading)
            .into(binding.ivLoading)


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

    override fun initData() {
        // 延迟 3 秒后开始请求
        binding.tvMyWork.postDelayed({
            startObservingTask()
        }, 3000)
    }

    private fun startObservingTask() {
        observeTaskDetail()
    }

    private fun observeTaskDetail() {
        // Without a view, viewLifecycleOwner cannot be read, so this guard skips the check
        // entirely once the view is gone.
        if (!isHidden && !isDetached && !isRemoving && view != null) {
            // 直接通过 observe 监听 LiveData
            viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) { owner ->
                fetchTaskDetail(owner)
            }
        }
    }

    private fun fetchTaskDetail(owner: LifecycleOwner?) {
        viewModel.getTaskDetail(taskId) { detail ->
            // 如果在等待请求返回的期间 Dialog 已经隐藏/分离，则直接丢弃数据，不更新 UI
            if (isHidden || isDetached || isRemoving) return@getTaskDetail

            onTaskDetail(detail)
        }
    }

    private fun retryObserveTask() {
        observeTaskDetail()
    }

    private fun onTaskDetail(detail: AiDigitalHumanDetail?) {
        // A null detail schedules nothing, so polling stops for good without dismissing the
        // dialog.
        if (detail == null) return

        // Any status other than 2, for example 0 or 1, posts another check three seconds later,
        // and this repeats until 2 arrives or the view is gone.
        if (detail.status == 2) {
            // 生成完成，停止刷新
            myWorkCallback.invoke()
            dismiss()
        } else {
            // 状态不是 2，延迟 3 秒后重新建立观察
            binding.tvMyWork.postDelayed({
                retryObserveTask()
            }, 3000)
        }
    }

    fun setDismissCallback(dissmissCallback: OnDismiss) {
        this.onDismiss = dissmissCallback
    }

    // super runs first, and the optional listener then hears about every dismissal, whether from a
    // button, from status 2 or from the user.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.onDismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_wait
    }

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
        size[2] = Gravity.BOTTOM
    }
}
