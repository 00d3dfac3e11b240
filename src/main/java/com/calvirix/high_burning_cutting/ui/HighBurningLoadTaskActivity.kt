/*
 * Loads a task by id while a non-cancelable progress dialog shows. For status 2 or 3 it replaces
 * the subtitles in the task's local config file with those sent by the server, then opens
 * SubtitleFilterActivity with the updated config. Every path closes this activity: a missing id, a
 * network error, missing data, a missing config file, any other status, and also a successful
 * launch.
 */
package com.calvirix.high_burning_cutting.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.common.ui.LoadingDialogHolder
import com.calvirix.high_burning_cutting.bean.HighBurningConfig
import com.calvirix.high_burning_cutting.bean.ResponseTaskDetail
import com.calvirix.high_burning_cutting.bean.Subtitle
import com.calvirix.high_burning_cutting.net.highBurningInterface
import com.calvirix.high_burning_cutting.utils.FileManager

/**
 * 加载任务
 */
class HighBurningLoadTaskActivity : AppCompatActivity() {

    companion object {
        const val ARG_STR_TASK_ID = "taskId"
    }

    /**
     * Created lazily, so the dialog is built only after the activity exists.
     */
    private val loadingDialog: LoadingDialogHolder by lazy { LoadingDialogHolder(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskId = intent.getStringExtra(ARG_STR_TASK_ID)
        if (taskId == null) {
            ToastUtils.showLong("任务id不存在")
            finish()
            // The return is needed because finish does not stop onCreate from going on to load the
            // task.
            return
        }
        loadingDialog.showProgressDialog(false, "请稍等...")
        waitForTask(taskId)
    }

    private fun waitForTask(taskId: String) {
        highBurningInterface(
            onError = {
                ToastUtils.showLong("网络异常，请检查您的网络状态")
                finish()
            }
        ) {
            //获取任务
            val taskDetail: ResponseTaskDetail? = getTaskDetail(taskId).data
            if (taskDetail == null) {
                ToastUtils.showLong("数据异常")
                finish()
                return@highBurningInterface
            }
            // Statuses other than 2 and 3 skip all rewriting and fall through to finish below.
            when (taskDetail.status) {
                2, 3 -> {
                    val gson = Gson()
                    val singleOurVoice = taskDetail.audios.getOrNull(0)
                    // A missing first audio or caption falls back to an empty JSON array, so the
                    // config gets an empty subtitle list rather than a parse of null.
                    val oriRoleCaption = singleOurVoice?.oriRoleCaption ?: "[]"
                    val subtitleList: List<Subtitle> = Gson().fromJson(
                        oriRoleCaption,
                        object : TypeToken<List<Subtitle>>() {}.type
                    )
                    //存在拿到配置文件，并将字幕文件进行替换
                    val taskConfigFile = FileManager.getTaskConfigFile(taskId)
                    if (!taskConfigFile.exists()) {
                        ToastUtils.showLong("配置丢失，请重新制作")
                        finish()
                        return@highBurningInterface
                    }
                    val taskConfig: HighBurningConfig =
                        gson.fromJson(taskConfigFile.readText(), HighBurningConfig::class.java)
                    // Every field but the subtitle list is carried over from the stored config, so
                    // the rewrite changes only the captions.
                    val newTaskConfig = HighBurningConfig(
                        taskConfig.videoList,
                        taskConfig.subtitleArea,
                        subtitleList.toMutableList(),
                        taskConfig.captionProperty,
                        taskConfig.resolution,
                        taskConfig.dupId
                    )
                    // The file is overwritten before the launch, so later reads of this config see
                    // the new subtitles.
                    taskConfigFile.writeText(gson.toJson(newTaskConfig))
                    startActivity(Intent(this@HighBurningLoadTaskActivity, SubtitleFilterActivity::class.java).apply {
                        putExtra("id", taskId)
                        putExtra("config", Gson().toJson(newTaskConfig))
                    })
                }
            }
            // Reached both after the launch and for unmatched statuses, so this screen always
            // closes once loading finishes.
            finish()
        }
    }
}
