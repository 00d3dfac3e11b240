/*
 * Shows a novel's scene list from launch arguments and submits a generation task from the passed
 * model id, original text and roles. initData fills the adapter from sceneList, and initView binds
 * it to the list and wires the create button. A task id handed back by the view model opens a wait
 * dialog that leads on to the task list. Tapping an item's edit view toasts that scene's Chinese
 * prompt.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AINovelSceneAdapter
import com.pribevia.haoying.main.bean.AiNovelRole
import com.pribevia.haoying.main.bean.AiNovelSceneItem
import com.pribevia.haoying.main.bean.AiNovelSubmit
import com.pribevia.haoying.main.databinding.MainActivityAiNovelSceneBinding
import com.pribevia.haoying.main.ui.dialog.AIWaitDlg
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AINovelModel
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArrayListArg
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.ui.BaseActivity

/**
 * 小说的场景列表和角色列表
 */
class AINovelSceneActivity : BaseActivity<MainActivityAiNovelSceneBinding>() {
    private val viewModel: AINovelModel by viewModels()

    /**
     * Launch arguments, each of which may be absent, so the code below reaches them through ?. or
     * !!.
     */
    val sceneList by parcelableArrayListArg<AiNovelSceneItem>()
    val roleList by parcelableArrayListArg<AiNovelRole>()
    val modelId by intArg()
    val originContent by stringArg()

    private val mNovelSceneAdapter: AINovelSceneAdapter by lazy { AINovelSceneAdapter() }

    /**
     * The last lambda opens the task list and then finishes this screen, so going back does not
     * return here.
     */
    private fun showWaitDlg(taskId: Int) = AIWaitDlg.getInstance(taskId, false, false, false, {}) {
        // 跳转到任务列表
        toActivity(AIMyTaskListActivity::class.java)
        finish()
    }.show(supportFragmentManager, "wait")

    override fun initData() {
        // With no scene list the adapter stays empty.
        sceneList?.let { mNovelSceneAdapter.setList(it) }
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo(""))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        binding.rvContent.adapter = mNovelSceneAdapter

        binding.tvCreate.onClick {
            // modelId, originContent and the stored login id are force-unwrapped and must be set
            // before tapping. The fourth argument is true only when roles were passed. The task id
            // from the first callback opens the wait dialog, and the other two callbacks do
            // nothing.
            viewModel.submitTask(
                AiNovelSubmit(
                    modelId!!,
                    originContent!!,
                    roleList,
                    !roleList.isNullOrEmpty(),
                    "",
                    CommonKVOwner.userLoginId!!,
                    "684",
                    "512",
                    0,
                    true,
                    null,
                    "",
                    "",
                ),
                { showWaitDlg(it) },
                {},
                {}
            )
        }
        mNovelSceneAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Only the edit view is handled, and clicks on other child views are ignored.
                R.id.tv_edit -> showScenePrompt(position)
                else -> {}
            }
        }
    }

    private fun showScenePrompt(position: Int) {
        // Adapter positions are used to index sceneList, since initData filled the adapter from
        // that list.
        ToastUtils.showShort(sceneList?.get(position)?.chinesePrompt)
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ai_novel_scene

}
