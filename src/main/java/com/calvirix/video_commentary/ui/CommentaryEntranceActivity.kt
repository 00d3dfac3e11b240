/*
 * Moves a video-commentary task to its next screen by polling the task's server status and
 * preparing local files. onCreate starts waitTaskComplete, which polls again while the task is
 * waiting. When the task is ready, it saves the captions to commentary.json and then either
 * submits a background-audio separation job, which resumes polling, or downloads background.mp3.
 * prepare2Next then reads commentary.json, and convertCaption2Voice makes one mp3 and one timing
 * file per caption before EditCommentaryActivity opens. Other statuses open RoleChatEditActivity
 * or EditCommentaryActivity directly, or finish the activity; each failure path shows a toast and
 * finishes.
 */
package com.calvirix.video_commentary.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.ui.LoadingDialogHolder
import com.calvirix.transfer_file.DownloadUtil
import com.calvirix.video_commentary.bean.CommentaryCaption
import com.calvirix.video_commentary.bean.EditProperty
import com.calvirix.video_commentary.bean.ResponseTaskDetail
import com.calvirix.video_commentary.net.aIApi
import com.calvirix.video_commentary.utils.FileManager
import com.meicam.sdk.NvsStreamingContext

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentaryEntranceActivity: AppCompatActivity() {
    companion object {
        const val ARG_STR_TASK_ID = "taskId"

        // 等待次数上限
        const val MAX_WAIT_COUNT = 10
    }
    /**
     * Counts waiting polls across every waitTaskComplete call for this activity, including the
     * call made from startAudioSeparate. It is never reset, so waits in different statuses share
     * one budget of MAX_WAIT_COUNT.
     */
    @JvmField
    var retryCount = 0
    private val ttsProviderLazy = ModuleProviderLazy(TTSProvider::class.java)
    private val mainProviderLazy = ModuleProviderLazy(MainProvider::class.java)
    /**
     * The dialog is built on first access through loadingDialog, so onCreate's first
     * showProgressDialog call creates it.
     */
    private val loadingDialogLazy = lazy {
        LoadingDialogHolder(this, this)
    }

    val loadingDialog: LoadingDialogHolder
        get() = loadingDialogLazy.value
    val mainProvider: MainProvider
        get() = mainProviderLazy.value
    val ttsProvider: TTSProvider
        get() = ttsProviderLazy.value

    /**
     * The task video is accepted only if its file exists and the Meishe SDK can read AV info from
     * it. Otherwise this shows a toast and finishes the activity itself, so callers only need to
     * return on false.
     */
    fun checkTaskVideo(taskId: String): Boolean{
        val videoFile = FileManager.getTaskVideoFile(taskId)
        if (videoFile.exists() && NvsStreamingContext.getAVInfoFromFile(videoFile.absolutePath, 0) != null) {
            return true
        } else {
            ToastUtils.showLong("资源丢失，请重新制作")
            finish()
            return false
        }
    }

    /**
     * Makes speech for each caption in order, then reports once through callback: false at the
     * first failure, or true after every caption has both files.
     */
    private fun convertCaption2Voice(taskId: String, voiceName: String?, captionList: List<String>, callback: (success: Boolean) -> Unit) {
        val dir = FileManager.getTaskDir(taskId)
        // A non-blank voiceName wins. Otherwise the voice actor id comes from the task config
        // file, and a missing or unreadable config falls back to an empty string, which is
        // rejected below.
        val voiceId = voiceName?.takeIf { it.isNotBlank() } ?: runCatching {
            Gson().fromJson(FileManager.getTaskConfigFile(taskId).readText(), EditProperty::class.java).voiceActorId
        }.getOrDefault("")
        if (voiceId.isEmpty()) {
            ToastUtils.showLong("配置丢失")
            callback(false)
            return
        }

        lifecycleScope.launch {
            // The index is zero-based but files are numbered from 1. For example, caption 0
            // becomes 1.mp3, and with three captions the files are 1.mp3 to 3.mp3.
            captionList.forEachIndexed nextCaption@ { index, content ->
                val audioFile = File(dir, "${index + 1}.mp3")
                val subtitleFile = FileManager.getTaskSubtitleTimingFile(taskId, index)
                // Captions whose mp3 and timing file both already exist are skipped. A rerun after
                // a partial failure therefore resumes at the first missing caption.
                if (audioFile.exists() && subtitleFile.exists()) {
                    return@nextCaption
                }
                val tempAudioFile = File(FileManager.getTempCacheDir().absolutePath, "video-commentary-$taskId-${index + 1}.mp3")
                // The audio is synthesized into the temp cache, not the task dir, so a failed
                // request never overwrites an existing final file.
                val result = ttsProvider.textToSpeech(audioFilePath = tempAudioFile.absolutePath, voiceActor = voiceId, content = content, withSubtitls = true)
                val subtitleList = result?.frontend
                if (result != null && !subtitleList.isNullOrEmpty()) {
                    val tempTimeFile = File(FileManager.getTempCacheDir().absolutePath, "video-commentary-$taskId-${index + 1}.subtitle.json")
                    FileUtils.delete(tempTimeFile)
                    tempTimeFile.writeText(Gson().toJson(subtitleList))

                    // The old final files are deleted and the temp files moved in only after audio
                    // and non-empty subtitle timing have both been produced. The exists check
                    // below catches a move that did not land.
                    FileUtils.delete(audioFile)
                    FileUtils.move(tempAudioFile, audioFile)
                    FileUtils.delete(subtitleFile)
                    FileUtils.move(tempTimeFile, subtitleFile)
                    if (!audioFile.exists() || !subtitleFile.exists()) {
                        ToastUtils.showLong("第${index + 1}段音频保存失败")
                        callback(false)
                        return@launch
                    }
                } else {
                    FileUtils.delete(tempAudioFile)
                    ToastUtils.showLong("第${index + 1}段音频解析失败")
                    callback(false)
                    return@launch
                }
            }
            callback(true)
        }
    }

    /**
     * This relies on commentary.json having been written by saveCommentary before this point. It
     * keeps the progress dialog showing "解析音频" while the speech is made.
     */
    private fun prepare2Next(taskId: String, voiceName: String?) {
        LogUtils.d("解说转音频")
        loadingDialog.showProgressDialog(false, "解析音频")
        val commentaryFile = File(FileManager.getTaskDir(taskId), "commentary.json")
        val commentaryList = runCatching { Gson().fromJson<List<CommentaryCaption>>(commentaryFile.readText(), object : TypeToken<List<CommentaryCaption>>() {}.type) }.getOrNull()
        if (commentaryList == null) {
            ToastUtils.showLong("字幕数据丢失")
            finish()
            return
        }
        convertCaption2Voice(taskId, voiceName, commentaryList.map { it.content }) {
            if (!it) {
                finish()
                return@convertCaption2Voice
            }
            // The video is checked after synthesis, so a lost video still finishes the activity
            // even when all the audio succeeded.
            if (!checkTaskVideo(taskId)) {
                return@convertCaption2Voice
            }

            // 合成、转字幕、转音频完成
            // 跳转到编辑页面
            val intent = Intent(this, EditCommentaryActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("voiceName", voiceName)
            startActivity(intent)
            finish()
        }
    }

    /**
     * A blank bgmUrl ends the flow. An existing background.mp3 skips the download, so only the
     * first run on a task fetches it.
     */
    fun saveBgVoice(taskDetail: ResponseTaskDetail) {
        val bgmUrl = taskDetail.bgmUrl.takeIf { it.isNotBlank() }
        if (bgmUrl.isNullOrBlank()) {
            loadingDialog.dismissProgressDialog()
            ToastUtils.showLong("未获取到伴奏地址")
            finish()
            return
        }

        val dir = FileManager.getTaskDir(taskDetail.id)
        val bgFile = File(dir, "background.mp3")
        if (bgFile.exists()) {
            prepare2Next(taskDetail.id, taskDetail.voiceName)
            return
        }
        aIApi(context = Dispatchers.IO, onError = {
            loadingDialog.dismissProgressDialog()
            ToastUtils.showLong("提取背景音失败")
            finish()
        }) {
            // The file is downloaded into the task dir under a generated name and then copied to
            // background.mp3. Any exception in either step counts as a download failure.
            val isSuccess = kotlin.runCatching {
                val bgTempFile = DownloadUtil.downloadFile(bgmUrl, dir.absolutePath, "mp3")
                FileUtils.copy(bgTempFile.absolutePath, bgFile.absolutePath)
            }.onFailure {
                LogUtils.eTag("CommentaryEntrance", it.message, it)
            }.isSuccess
            if (!isSuccess) {
                loadingDialog.dismissProgressDialog()
                ToastUtils.showLong("背景音下载失败")
                finish()
            } else {
                // The request runs with Dispatchers.IO, so prepare2Next, which touches the dialog
                // and starts activities, is posted to the UI thread.
                runOnUiThread {
                    prepare2Next(taskDetail.id, taskDetail.voiceName)
                }
            }
        }
    }

    /**
     * On empty captions this finishes the activity and writes nothing. Callers check isFinishing
     * afterward because the method returns no result.
     */
    fun saveCommentary(taskDetail: ResponseTaskDetail) {
        LogUtils.d("保存解说")
        if (taskDetail.jieshuoCaption?.captions.isNullOrEmpty()) {
            ToastUtils.showLong("解说数据异常")
            finish()
            return
        }
        // 保存数据
        val json = GsonUtils.toJson(taskDetail.jieshuoCaption?.captions)
        val folderFile = FileManager.getTaskDir(taskDetail.id)
        File(folderFile, "commentary.json").writeText(json)
    }

    /**
     * The job is sent with taskType short_play and the task id parsed as an Int, so the id must be
     * numeric. On success, polling resumes, and the status is expected to move on to the
     * background-audio branches.
     */
    fun startAudioSeparate(taskId: String, audioUrl: String) {
        loadingDialog.showProgressDialog(false, "提取背景音")
        aIApi(onError = {
            loadingDialog.dismissProgressDialog()
            ToastUtils.showLong("提取背景音失败")
            finish()
        }) {
            val json = JsonBody().run {
                putParam("params", "{}")
                putParam("audioUrl", audioUrl)
                putParam("taskType", "short_play")
                putParam("taskId", taskId.toInt())
                this
            }
            val response = submitAudioSeparateTask(json)
            val data = response.data
            if (response.isSuccess() && data != null) {
                runOnUiThread {
                    waitTaskComplete(taskId)
                }
            } else {
                loadingDialog.dismissProgressDialog()
                ToastUtils.showLong(response.message?.takeIf { it.isNotBlank() } ?: "提交背景音任务失败")
                finish()
            }
        }
    }

    /**
     * A missing extra is an error. A blank id starts a new task through CommentaryConfigActivity
     * instead, and any other id starts polling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskId = intent.getStringExtra(ARG_STR_TASK_ID)
        if (taskId == null) {
            ToastUtils.showLong("任务id不存在")
            finish()
            return
        }
        if (taskId.isBlank()) {
            startActivity(Intent(this, CommentaryConfigActivity::class.java))
            finish()
        } else {
            loadingDialog.showProgressDialog(false, "请稍等...")
            waitTaskComplete(taskId)
        }
    }

    /**
     * Dispatches on the server status. Waiting statuses poll again after one second, and each of
     * the others either prepares files and advances or finishes the activity.
     */
    fun waitTaskComplete(taskId: String) {
        aIApi {
            val taskDetail = getTaskDetail(taskId).data
            if (taskDetail == null) {
                ToastUtils.showLong("数据请求失败，请检查您的网络连接")
                finish()
                return@aIApi
            }
            when (taskDetail.status) {
                4 -> {
                    //角色分配 跳转角色分配页面
                    if (taskDetail.oriRoleCaption.isEmpty()) {
                        ToastUtils.showLong("字幕为空，不能继续处理")
                        finish()
                        return@aIApi
                    }
                    if (!checkTaskVideo(taskId)) {
                        return@aIApi
                    }
                    val json = Gson().toJson(taskDetail.oriRoleCaption)
                    FileManager.getTaskCaptionFile(taskId).writeText(json)
                    startActivity(
                        Intent(this@CommentaryEntranceActivity, RoleChatEditActivity::class.java)
                            .putExtra(ARG_STR_TASK_ID, taskId)
                    )
                    finish()
                }
                // Each pass waits one second and increments retryCount. Starting from 0, the tenth
                // waiting pass raises it to 10, fails the check against MAX_WAIT_COUNT, and sends
                // the user to the task center instead of waiting further.
                5, 6, 9 -> {
                    when (taskDetail.status) {
                        5 -> loadingDialog.showProgressDialog(false, "待解说处理")
                        6 -> loadingDialog.showProgressDialog(false, "正在处理解说")
                        else -> loadingDialog.showProgressDialog(false, "正在提取背景音")
                    }
                    delay(1000)
                    retryCount++
                    if (retryCount < MAX_WAIT_COUNT) {
                        waitTaskComplete(taskId)
                    } else {
                        mainProvider.toTaskCenter(TaskHistoryType.VIDEO_COMMENTARY.value)
                        finish()
                    }
                }
                // Both 7 and 10 save the captions first. Status 7 then submits background
                // separation, and status 10 goes straight to downloading the separated background
                // audio.
                7 -> {
                    // 处理解说完成
                    saveCommentary(taskDetail)
                    if (isFinishing) {
                        return@aIApi
                    }
                    startAudioSeparate(taskId, taskDetail.audioUrl)
                }
                10 -> {
                    // 提取背景音完成
                    saveCommentary(taskDetail)
                    if (isFinishing) {
                        return@aIApi
                    }
                    saveBgVoice(taskDetail)
                }
                // Here the local voice files are not regenerated. The editor opens directly with
                // the server's voiceName.
                8 -> {
                    // 解说完成
                    if (!checkTaskVideo(taskId)) {
                        return@aIApi
                    }

                    val intent = Intent(this@CommentaryEntranceActivity, EditCommentaryActivity::class.java)
                    intent.putExtra("taskId", taskId)
                    intent.putExtra("voiceName", taskDetail.voiceName)
                    startActivity(intent)
                    finish()
                }
                // Status 14 gets its own background-extraction failure message. Any other unlisted
                // status falls through to the generic failure below.
                14 -> {
                    ToastUtils.showLong("提取背景音失败")
                    finish()
                }
                else -> {
                    ToastUtils.showLong("处理失败")
                    finish()
                }
            }
        }
    }
}
