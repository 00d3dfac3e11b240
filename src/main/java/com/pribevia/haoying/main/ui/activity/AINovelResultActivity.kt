/*
 * Shows the result of an AI novel task as a strip of scene images with a large preview, and lets
 * the user regenerate scenes, pick transitions, and copy, save or turn the scenes into a video.
 * initData wires the controls and calls requestNovelTask, which fetches the task detail through
 * AINovelModel and requests it again every 3000 ms while the overall status is neither 2 nor 8.
 * Each fetch replaces taskList through setTasks, which refreshes the adapter, redraws the current
 * scene via showScene and rebuilds the transition row. curSceneIndex, curSceneTaskId and
 * curSceneKeyWord are shared by the navigation, regenerate and keyword handlers, and the last two
 * are only set for a scene once showScene has run for it. The copy, save, next-step and video
 * actions all require isAllGenerated to pass first.
 */
package com.pribevia.haoying.main.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AINovelResultScenePicAdapter
import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.pribevia.haoying.main.databinding.MainActivityAiNovelResultBinding
import com.pribevia.haoying.main.databinding.MainItemNovalResultTransBinding
import com.pribevia.haoying.main.ui.dialog.AINovelSceneKeyWordDlg
import com.pribevia.haoying.main.ui.dialog.TransDialog
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AINovelModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class AINovelResultActivity : BaseActivity<MainActivityAiNovelResultBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_novel_result
    }

    /**
     * Index into taskList of the scene in the large preview; the arrow buttons clamp it and a
     * thumbnail tap sets it directly.
     */
    var curSceneIndex = 0
    /**
     * Id of the whole novel task, copied from the AiTaskID argument in initData and used for every
     * detail fetch, save and video request.
     */
    var curNovelTaskId = 0

    val viewModel by viewModels<AINovelModel>()
    val taskList = ArrayList<AiNovelSceneTask>()

    /**
     * Id of the scene task last drawn by showScene; it stays -1 until then, and the regenerate and
     * keyword handlers do nothing while it is -1.
     */
    var curSceneTaskId = -1
    
    /**
     * Chinese prompt of the shown scene, replaced by the edit dialog before it is sent with a
     * regenerate request.
     */
    var curSceneKeyWord = ""

    /**
     * Voice, speed and subtitle settings passed to createVideo; each task-detail fetch overwrites
     * these defaults.
     */
    var curNovelVoiceName = "zh-CN-YunxiNeural"
    var curNovelVoiceSpeed = 1f
    var showSubtitle = true

    private val AiTaskID by intArg()

    /**
     * True only when every scene has status 2 and a non-empty picUrl; an empty list passes because
     * the loop never runs. Example: statuses [2, 2, 3] return false at the third item.
     */
    private fun isAllGenerated(taskList: ArrayList<AiNovelSceneTask>): Boolean {
        taskList.forEach {
            if (it.status != 2)
                return false

            if (it.picUrl.isEmpty())
                return false
        }

        return true
    }

    override fun initView() {
        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        attachBaseVMEvent(viewModel)
    }

    override fun initData() {
        binding.titlebar.info = TitleBarInfo("")
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        // picAdapter is set by its property initializer when the activity is constructed, so it
        // already exists here even though it is declared further down.
        binding.rvContent.adapter = picAdapter

        binding.ivPrev.onClick {
            // Stepping back stops at the first scene instead of wrapping around.
            curSceneIndex--
            if (curSceneIndex < 0) {
                curSceneIndex = 0
            }

            showScene(curSceneIndex)
        }

        binding.ivNext.onClick {
            curSceneIndex++
            if (curSceneIndex >= taskList.lastIndex)
                curSceneIndex = maxOf(taskList.lastIndex, 0)
            showScene(curSceneIndex)
        }

        binding.tvSceneContent.movementMethod = ScrollingMovementMethod.getInstance()

        // Shows the cost of one regeneration from the stored price settings.
        binding.tvPrice.text = "(${CommonKVOwner.aiTaskPrice?.regenerateNovelTaskPrice}积分/次)"

        binding.llRecreateBtn.onClick {
            // A scene with status 0 or 1 cannot be regenerated; the user gets an alert and no
            // request is sent.
            if (curSceneIndex >= 0 && curSceneIndex < taskList.size) {
                if (taskList[curSceneIndex].status == 0 ||
                    taskList[curSceneIndex].status == 1
                ) {
                    CommonAlertDialog.show(supportFragmentManager) {
                        setMsg("当前任务正在执行，请稍后重试")
                        setConfirm("确定") {

                        }
                    }
                    return@onClick
                }
            }

            if (curSceneTaskId == -1)
                return@onClick


            // A null keyword regenerates with the existing prompt; once the server accepts,
            // resetScenePic is called for the novel and the scene index, and the detail is fetched
            // again.
            viewModel.resetAiNovelScenePic(curSceneTaskId, null) { taskId ->
                viewModel.resetScenePic(curNovelTaskId, curSceneIndex)
                requestNovelTask()
            }
        }

        binding.tvNext.onClick {
            // Moves to the final step by hiding the regenerate row, showing the save row and
            // disabling keyword editing, but only once every scene has an image.
            if (isAllGenerated(taskList)) {
                binding.llRecreate.visibility = View.GONE
                binding.llSave.visibility = View.VISIBLE
                binding.tvEditKeyWord.isEnabled = false
            } else {
                ToastUtils.showLong("还有画面尚未生成或存在违规图片，请检查")
            }
        }

        binding.tvCopyText.onClick {
            if (isAllGenerated(taskList)) {
                // Joins the text of every scene, each followed by a blank line, copies it, and
                // then also saves all the images.
                var content = ""
                taskList.forEach {
                    content += it.originContent + "\n\n"
                }
                copyText(content)
                saveAllImg()
            } else {
                MyToast.showShort("还有画面尚未生成或存在违规图片，请检查")
            }
        }

        binding.tvSaveImg.onClick {
            if (isAllGenerated(taskList)) {
                saveAllImg()
            } else {
                MyToast.showShort("还有画面尚未生成或存在违规图片，请检查")
            }
        }

        binding.tvCreateVideo.onClick {
            startCreateVideo()
        }

        binding.tvEditKeyWord.onClick {
            showEditKeyWordDlg()
        }
        
        // keeps the transition row in step with the scene list's horizontal scroll
        binding.rvContent.setOnScrollChangeListener { _, _, _, oldX, _ ->
            binding.transScrollView.scrollBy(-oldX, 0)
        }

        // Tapping a thumbnail jumps the preview straight to that scene.
        picAdapter.setOnItemClickListener { _, _, position ->
            curSceneIndex = position
            picAdapter.mSelIndex = position
            showScene(position)
        }

        // The task id argument must be present, because !! throws NullPointerException otherwise.
        // This first fetch starts the polling cycle.
        curNovelTaskId = AiTaskID!!
        requestNovelTask()
    }

    /**
     * Copies through the activity on top of ActivityStack; nothing happens if there is none.
     */
    private fun copyText(content: String) {
        ActivityStack.topActivity?.let {
            ClipboardHelper(it).copyText(content, "已经复制到剪切板")
        }
    }

    /**
     * Builds the video from all scenes, their transitions and the current voice settings. From
     * Android 13 it skips the storage check; below that it asks for read and write storage first,
     * explaining the request in a dialog.
     */
    private fun startCreateVideo() {
        if (isAllGenerated(taskList)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                viewModel.createVideo(
                    curNovelTaskId,
                    curNovelVoiceName,
                    curNovelVoiceSpeed,
                    showSubtitle,
                    taskList,
                    transTexts,
                    this
                )
                return
            }

            val permissionList = arrayListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            if (!checkPermissionAllGranted(permissionList)) {
                CommonAlertDialog.show(supportFragmentManager) {
                    setMsg("您在保存制作视频的时候需要存储权限")
                    setConfirm("确定") {
                        // RxPermissions emits true only when both permissions are granted, so a
                        // partial grant takes the denied branch.
                        RxPermissions(this@AINovelResultActivity)
                            .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe { granted ->
                                if (granted) {
                                    viewModel.createVideo(
                                        curNovelTaskId,
                                        curNovelVoiceName,
                                        curNovelVoiceSpeed,
                                        showSubtitle,
                                        taskList,
                                        transTexts,
                                        this@AINovelResultActivity
                                    )
                                } else {
                                    ToastUtils.showShort("未获得存储权限")
                                }
                            }
                    }
                    setCancelBtn("取消")
                }
                return
            } else {
                viewModel.createVideo(
                    curNovelTaskId,
                    curNovelVoiceName,
                    curNovelVoiceSpeed,
                    showSubtitle,
                    taskList,
                    transTexts,
                    this
                )
            }

        } else {
            MyToast.showShort("还有画面尚未生成或存在违规图片，请检查")
        }
    }


    /**
     * Replaces the contents in place so taskList keeps its identity. The preview keeps its current
     * index across refreshes.
     */
    internal fun setTasks(tasks: ArrayList<AiNovelSceneTask>) {
        taskList.clear()
        taskList.addAll(tasks)
        picAdapter.setList(taskList)


        showScene(curSceneIndex)
        refreshTransList()
    }

    /**
     * Transition id for each gap between neighbouring scenes, where an empty string means none.
     * Index i belongs to the gap after scene i, and the list is passed to createVideo.
     */
    var transTexts = ArrayList<String>()
    private fun refreshTransList() {
        binding.transLayout.removeAllViews()
        // Builds one transition button per pair of adjacent scenes. With 4 scenes, i runs from 0
        // to 2; with 0 or 1 scene the range is empty. The first button sits 68 dp in and the
        // others are spaced 58 dp apart.
        for (i in 0..picAdapter.itemCount - 2) {

            val item = DataBindingUtil.inflate<MainItemNovalResultTransBinding>(
                layoutInflater,
                R.layout.main_item_noval_result_trans,
                binding.transLayout, true
            )
            val layoutParams = item.root.layoutParams as LinearLayout.LayoutParams
            if (i == 0){
                layoutParams.leftMargin = SizeUtils.dp2px(68f)
            }else{
                layoutParams.leftMargin = SizeUtils.dp2px(58f)
            }
            item.root.layoutParams = layoutParams

            item.root.onClick {

                // Opens the picker with this gap's current choice. The callback returns the chosen
                // id and whether it applies to every gap.
                TransDialog.getInstance(transTexts.getOrNull(i) ?: "") { id, isAllTrans ->
                    if (isAllTrans) {
                        // Applying to all rebuilds the list with one copy of the id per gap, for
                        // example 3 entries for 4 scenes.
                        transTexts.clear()
                        for (j in 0..picAdapter.itemCount - 2) {
                            transTexts.add(id)
                        }
                    } else {
                        transTexts[i] = id
                    }

                    // Recolours each button icon, gray for an empty choice and blue otherwise;
                    // entries without a matching row view are skipped.
                    transTexts.forEachIndexed { index, transText ->
                        val icon =
                            binding.transLayout.getChildAt(index)?.findViewById<ImageView>(R.id.transIcon)
                                ?: return@forEachIndexed
                        if (transText.isNullOrBlank()) {
                            icon.setImageResource(R.drawable.main_novel_trans_gray)
                        } else {
                            icon.setImageResource(R.drawable.main_novel_trans_blue)
                        }
                    }
                }.show(supportFragmentManager, "transition")

            }
            // One entry per transition, kept across the periodic refreshes.
            if (transTexts.size <= i) transTexts.add("")
        }

        // Adds an 84 dp spacer after the last button.
        val space = Space(this)
        space.layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(84f), 0)
        binding.transLayout.addView(space)
    }

    /**
     * Returns early once the activity is finishing, which ends the polling chain. The callback
     * checks again because the fetch may complete after that point.
     */
    internal fun requestNovelTask() {
        if (isDestroyed || isFinishing)
            return

        lifecycleScope.launchWhenCreated {
            viewModel.getTaskDetail(curNovelTaskId) {
                if (isDestroyed || isFinishing)
                    return@getTaskDetail

                if (it != null) {
                    // Any overall status other than 2 or 8 schedules another fetch in 3000 ms, so
                    // the page keeps polling until one of those two statuses is reached.
                    if (!(it.status == 2 || it.status == 8)) {
                        scheduleTaskRefresh()
                    }

                    curNovelVoiceName = it.voiceName
                    curNovelVoiceSpeed = it.speed
                    showSubtitle = it.showCaption

                    setTasks(it.taskList)
                }
            }
        }
    }

    /**
     * Saves every scene image through the model. It uses the same permission flow as
     * startCreateVideo, with no request from Android 13 on.
     */
    private fun saveAllImg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.savePic(curNovelTaskId, taskList, this)
            return
        }

        val permissionList = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (!checkPermissionAllGranted(permissionList)) {
            CommonAlertDialog.show(supportFragmentManager) {
                setMsg("您在保存图片的时候需要存储权限")
                setConfirm("确定") {
                    RxPermissions(this@AINovelResultActivity)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .subscribe { granted ->
                            if (granted) {
                                viewModel.savePic(curNovelTaskId, taskList, this@AINovelResultActivity)
                            } else {
                                ToastUtils.showShort("未获得存储权限")
                            }
                        }
                }
                setCancelBtn("取消") {

                }
            }
            return
        } else {
            viewModel.savePic(curNovelTaskId, taskList, this)
        }
    }

    private val picAdapter = AINovelResultScenePicAdapter()

    /**
     * Draws the scene at position into the preview and selects it in the strip. Status 3 shows the
     * error image and tip, status 2 with a picUrl shows the image and watermark, and every other
     * case shows the loading image.
     */
    private fun showScene(position: Int) {

        if (isDestroyed || isFinishing)
            return

        // Nothing is drawn before the first fetch fills the list.
        if (taskList.isEmpty())
            return

        val task = taskList[position]
        curSceneTaskId = task.id
        curSceneKeyWord = task.chinesePrompt
        // The watermark is hidden first and only turned back on when a loaded image is shown.
        binding.tvWatermark.visibility = View.GONE

        if (task.status == 3) {
            Glide.with(this)
                .load(R.drawable.main_ai_novel_scene_big_error)
                .into(binding.ivContent)
        } else if (task.status == 2) {
            if (!task.picUrl.isNullOrEmpty()) {
                binding.tvWatermark.visibility = View.VISIBLE
                Glide.with(this)
                    .load(task.picUrl)
                    .into(binding.ivContent)
            } else {
                Glide.with(this)
                    .load(R.drawable.main_ai_task_loading2)
                    .into(binding.ivContent)
            }
        } else {
            Glide.with(this)
                .load(R.drawable.main_ai_task_loading2)
                .into(binding.ivContent)
        }

        binding.llErrorTip.visibility =
            if (task.status == 3) View.VISIBLE else View.GONE
        binding.tvErrorTip.text = task.shortRiskTip
        binding.tvSceneContent.text = task.originContent
        binding.tvSceneKeyWord.text = curSceneKeyWord

        picAdapter.mSelIndex = position
        // The whole strip is redrawn so that both the old and the new selection update.
        picAdapter.notifyDataSetChanged()
    }

    private fun showEditKeyWordDlg() {
        // The new keyword is shown straight away, before the checks below. It is then sent with
        // the regenerate request only if the scene is not running.
        AINovelSceneKeyWordDlg(curSceneKeyWord) { newKeyWord ->
            curSceneKeyWord = newKeyWord
            binding.tvSceneKeyWord.text = curSceneKeyWord


            if (curSceneIndex >= 0 && curSceneIndex < taskList.size) {
                if (taskList[curSceneIndex].status == 0 ||
                    taskList[curSceneIndex].status == 1
                ) {
                    CommonAlertDialog.show(supportFragmentManager) {
                        setMsg("当前任务正在执行，请稍后重试")
                        setConfirm("确定") {

                        }
                    }
                    return@AINovelSceneKeyWordDlg
                }
            }

            if (curSceneTaskId == -1)
                return@AINovelSceneKeyWordDlg

            viewModel.resetAiNovelScenePic(curSceneTaskId, curSceneKeyWord) { taskId ->
                viewModel.resetScenePic(curNovelTaskId, curSceneIndex)
                requestNovelTask()
            }
        }.show(supportFragmentManager, "AINovelSceneKeyWordDlg")
    }

    /**
     * True only if every listed permission is granted; an empty list returns true.
     */
    fun checkPermissionAllGranted(permissions: ArrayList<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    internal fun scheduleTaskRefresh() {
        // Posting on rvContent runs the next fetch on the main thread after 3000 ms.
        // requestNovelTask ignores it if the activity is finishing by then.
        binding.rvContent.postDelayed({
            requestNovelTask()
        }, 3000)
    }
}
