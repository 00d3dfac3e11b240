/*
 * Shows one AI image task and lets the user save it or make a new one from it. On data init, the
 * task id and flag from the extras drive a detail request. Its callback stores the result in
 * currentTask, fills the text fields and wires the download button. Download saves the picture
 * straight away from Android 13 on. Below that it first checks the legacy storage permissions, and
 * if any is missing it asks through a dialog and RxPermissions. Recreate passes the task to
 * AIMakePicActivity and closes this screen.
 */
package com.pribevia.haoying.main.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.databinding.MainActivityAiTaskDetailBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.getAISize
import com.pribevia.haoying.main.vm.AIPicModel
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.boolArg
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats
import com.tbruyelle.rxpermissions2.RxPermissions
import java.text.SimpleDateFormat
import java.util.Date

/**
 * AI任务详情页.
 */
class AITaskDetailActivity: BaseActivity<MainActivityAiTaskDetailBinding>() {
    /**
     * Null until the detail callback delivers a task; updateView and the recreate click read it.
     */
    private var currentTask: AiTaskDetail? = null
    private val taskListModel: AiMyTaskListModel by viewModels()
    private val picModel: AIPicModel by viewModels()
    // Property names are the extra keys used in getStartExtras
    private val taskId by intArg()
    private val isMj by boolArg()

    companion object{
        // The keys must equal the property names taskId and isMj, which intArg and boolArg read
        // back.
        fun getStartExtras(taskId: Int, isMj: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putInt("taskId",taskId)
            bundle.putBoolean("isMj",isMj)
            return bundle
        }
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ai_task_detail

    override fun initView() {

    }

    override fun initData() {
        // Without a taskId extra no request is made and the fields keep their layout defaults.
        taskId?.let { id ->
            picModel.getTaskDetail(id, isMj == true){
                // The reply can arrive after the screen is closing, and Glide.with rejects a
                // destroyed activity, so late or null results are dropped.
                if (!isFinishing && !isDestroyed && it != null){
                    currentTask = it
                    updateView()
                    dealTaskDetail(it)
                }
            }
        }

        binding.titlebar.setInfo(TitleBarInfo(
            ""
        ))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }

        binding.tvWatermark.visibility=View.VISIBLE

    }

    private fun dealTaskDetail(task: AiTaskDetail) {
        Glide.with(this).load(task.picUrl).into(binding.ivPic)
        binding.tvDownload.onClick {
            // Android 13 and later skip the legacy storage check and save directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val permission = mutableListOf<String>()
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (!checkPermissionAllGranted(permission as ArrayList<String>)) {
                    // The system request starts only from the dialog's confirm button, and the
                    // save runs only if both permissions are granted.
                    CommonAlertDialog.show(supportFragmentManager) {
                        setMsg("您在保存图片的时候需要存储权限")
                        setConfirm("确定") {
                            val rxPermissions = RxPermissions(this@AITaskDetailActivity)
                            rxPermissions
                                .request(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                .subscribe { granted: Boolean ->
                                    if (granted) {
                                        taskListModel.savePic(task.picUrl,task.gif,this@AITaskDetailActivity)
                                    } else {
                                        ToastUtils.showShort("未获得存储权限")
                                    }
                                }
                        }
                        setCancelBtn("取消")
                    }
                } else {
                    taskListModel.savePic(task.picUrl,task.gif,this)
                }
            } else {
                taskListModel.savePic(task.picUrl,task.gif,this)
            }
            // Logged on every tap, whether the save ran, waits on the dialog or was refused.
            Stats.create(EditStats::class.java).clickAiLocalNE("AI壁纸")
        }
    }

    private fun updateView() {
        // Midjourney tasks show the prompt and their own size scale. Other tasks show the
        // description and a size label built from height and width, each taken as 512 when
        // missing.
        binding.tvTips.text = if (currentTask?.midjourney == true){
            currentTask?.prompt
        }else{
            currentTask?.description
        }
        binding.tvSize.text  = if (currentTask?.midjourney == true){
            currentTask?.sizeScale
        }else{
            getAISize(currentTask?.height?.toInt() ?: 512,currentTask?.width?.toInt() ?: 512).desc
        }
        binding.tvStyle.text = if (currentTask?.styleName.isNullOrEmpty()) "" else currentTask?.styleName
        binding.tvModel.text = if (currentTask?.modelNick.isNullOrEmpty()) "" else currentTask?.modelNick
        // Midjourney tasks take createTime and others take gmtCreate; Date reads the value as
        // epoch milliseconds.
        binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date(if (currentTask?.midjourney == true) currentTask?.createTime!! else currentTask?.gmtCreate!!)
        )
        // The gif check comes first, so a task that is both gif and midjourney shows the animation
        // price.
        val price = if (currentTask?.gif == true) CommonKVOwner.aiTaskPrice?.txt2AniPrice else if (currentTask?.midjourney == true) CommonKVOwner.aiTaskPrice?.midjourneyPrice else CommonKVOwner.aiTaskPrice?.bizhiTaskPrice
        binding.tvPrice.text = "("+price+"积分/次,剩余"+UserKVOwner.userInfo?.allCoins+"积分)"
        binding.llRecreate.onClick {
            Stats.create(EditStats::class.java).clickAiEditNE("AI壁纸")
            val intent = Intent(this@AITaskDetailActivity,AIMakePicActivity::class.java)
            // CLEAR_TOP reuses an AIMakePicActivity already in the back stack and removes the
            // activities above it.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The make screen receives the prompt in the description field. A null prompt becomes
            // the text "null".
            currentTask?.description= currentTask?.prompt.toString()
            intent.putExtra("TaskInfo",currentTask)
            intent.putExtra("typeGif",currentTask?.gif)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Returns false at the first permission not granted and true for an empty list.
     */
    fun checkPermissionAllGranted(permissions: ArrayList<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this,permission)
                != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
