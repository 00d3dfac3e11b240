/*
 * Drives the creation of an AI digital-human video task, from the request to the finished file.
 * Local images and audio go to Qiniu storage through a server-issued upload token, and the remote
 * URL that comes back is sent to the AI API. The generated video is then downloaded into a
 * per-task folder under cacheRoot, trimmed, given burned-in ASS subtitles and saved to the album.
 * Every local artifact is addressed by taskId through the path helpers, so the download, trim,
 * subtitle and save steps must run in that order for each step to find its input. Most network and
 * media calls switch loadingEvent on and clear it when they finish or fail.
 */
package com.pribevia.haoying.main.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.bean.AiDigitalHumanSubmitTask
import com.pribevia.haoying.main.bean.AiDigitalHumanUpdateAudioInfo
import com.pribevia.haoying.main.bean.ResponseUploadToken
import com.pribevia.haoying.main.bean.SubtitleBean
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.mainApi
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.event
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.provider.face_detection.FaceDetectionProvider
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.provider.tts.TextData
import com.calvirix.common.tools.MyToast
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback
import com.calvirix.editor.utils.FfmpegTools
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import java.io.File
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class AIDigitalHumanCreateModel : BaseViewModel() {

    private val editorProvider by ModuleProviderLazy(EditorProvider::class.java)
    private val ttsProvider by ModuleProviderLazy(TTSProvider::class.java)
    private val faceDetectionProvider by ModuleProviderLazy(FaceDetectionProvider::class.java)


    val detectionFace = MutableLiveData(false)
    val voiceName = MutableLiveData("云希")
    val voice = MutableLiveData("zh-CN-YunxiNeural")
    val voiceSpeed = MutableLiveData(1.0f)
    /**
     * Uses the external cache directory when there is one, otherwise the internal cache; every
     * per-task file lives under cacheRoot/taskId.
     */
    internal val cacheRoot = (Utils.getApp().externalCacheDir?.absolutePath ?: Utils.getApp().cacheDir.absolutePath) + "/digitalHumanCache"
    val localFileExist = MutableLiveData(false)

    internal var counter = 0
    var audiosAllDuration = 0f

    fun getFinalAudioPath(taskId: Long): String = "$cacheRoot/$taskId/finalAudio.wav"

    fun getMargeAudioPath(taskId: Long): String = "$cacheRoot/$taskId/margeAudio.wav"

    fun getSubtitleCachePath(taskId: Long): String = "$cacheRoot/$taskId/subtitle.ass"

    /**
     * Creates the audioCache folder as a side effect, so callers can write the returned file
     * directly; for example, task 7 and index 3 give cacheRoot/7/audioCache/3.wav.
     */
    fun getAudioCachePath(taskId: Long, index: Int): String {
        val audioCacheDir = "$cacheRoot/$taskId/audioCache"
        FileUtils.createOrExistsDir(audioCacheDir)
        return "$audioCacheDir/$index.wav"
    }

    internal val needOpenVip = MutableLiveData(false)

    //任务详情
    fun getTaskDetail(taskId: Long, sucess: (AiDigitalHumanDetail?) -> Unit) {
        aIApi { this.getTaskDetail(taskId, sucess) }
    }

    //提交音频内容
    internal fun submitAudioInfo(audioInfo: AiDigitalHumanUpdateAudioInfo, taskId: Long, success: ((Long) -> Unit)?) {
        // onFinally clears loading whether the submission succeeds or fails.
        aIApi(onFinally = {
            loadingEvent.value = event(false)
        }) { sendAudioInfo(audioInfo, success, taskId) }
    }

    internal fun showLogToast(curTaskId: Long, success: Boolean, log: String) {
        // Runs on Main so it can set LiveData.value even when called from a background callback.
        viewModelScope.launch(Dispatchers.Main) {
            loadingEvent.value = event(false)
            MyToast.showShort(log)
            if (!success) {
                //通知服务器状态
                updateAudioInfo(null, null, log, 0f, curTaskId, null)
            }
        }
    }

    //更新并通知任务服务器
    fun updateTaskStatus(taskId: Long, success: Boolean, failStr: String?) {
        aIApi(onFinally = emptyTaskStatusCallback) { this.updateTaskStatus(taskId, success, failStr ?: "") }
    }

    internal fun cutVideo(context: Context, task: AiDigitalHumanDetail) {
        val originPath = getLocalVideoPath(task.id)
        val duration = FfmpegTools.getDurationMs(originPath)
        // Keeps 0.05 s to (duration − 50 ms) of the downloaded video, dropping 50 ms from each
        // end; a 10000 ms video becomes 0.05 to 9.95 s and is written to the video_cut path.
        FfmpegTools.cutMusicAudio(context, originPath, duration / 1000f, "0.05", ((duration - 50) / 1000f).toString(), getLocalVideoCutPath(task.id), CutVideoCallback(task, this, context))
    }

    private fun uploadFile(localFilePath: String?, success: (String?) -> Unit) {
        // A null or empty path reports null to success and returns without uploading.
        if (localFilePath.isNullOrEmpty()) {
            success.invoke(null)
            return
        }
        //七牛云上传密钥
        mainApi {
            // Fetches the upload token first; without token data the caller gets null instead of a
            // URL.
            val token = getUpToken()

            if (token.data != null) {
                uploadToQiNiu(localFilePath, token.data!!, AIDigitalHumanCreateModelUploadFileCallback(success))
            } else {
                //加载七牛云Token失败
                success.invoke(null)
            }
        }
    }

    /**
     * Success needs both a non-empty audio path and a non-empty subtitle string: the audio is
     * uploaded and audioUploadCallback carries the rest. Any other mix is submitted as a failure
     * record carrying failStr. A null success becomes a no-op only on the upload path.
     */
    internal fun updateAudioInfo(finalAudio: String?, subtitleStr: String?, failStr: String?, audiosAllDuration: Float, taskId: Long, success: ((Long) -> Unit)?) {
        //成功
        if (!subtitleStr.isNullOrEmpty() && !finalAudio.isNullOrEmpty()) {
            uploadFile(finalAudio, audioUploadCallback(audiosAllDuration, taskId, subtitleStr, success ?: {}))
        } else {
            submitAudioInfo(AiDigitalHumanUpdateAudioInfo(null, null, audiosAllDuration, failStr, taskId), taskId, success)
        }
    }

    //获取卡滋语
    fun getRandom(success: (String) -> Unit) {
        // Loading stays visible until the request finishes, through onFinally.
        loadingEvent.value = event(true)
        aIApi(onFinally = {
            loadingEvent.value = event(false)
        }) { this.getRandom(success) }
    }

    fun getAIWrite(userTxt: String, success: (String) -> Unit) {
        loadingEvent.value = event(true)
        aIApi(onFinally = {
            loadingEvent.value = event(false)
        }) { this.getAIWrite(userTxt, success) }
    }

    //保存时长通知按钮事件
    fun getNeedOpenVip(): MutableLiveData<Boolean> {
        // Returns the same LiveData instance, so anything observing it sees later changes.
        return needOpenVip
    }

    //免费时长
    var freeSecond: Int = 0

    fun getFreeSecond(success: (Int) -> Unit) {
        loadingEvent.value = event(true)

        aIApi(onFinally = {
            loadingEvent.value = event(false)
        }) {
            // Stores the result in freeSecond before notifying, and calls success only when the
            // response carries data; a failed response shows its message instead.
            val response = aiDigitalHumanFreeSecond()
            if (response.isSucess()) {
                response.data?.let { freeData ->
                    freeSecond = freeData.seconds
                    success.invoke(freeSecond)
                }
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }

    internal fun getEditorProvider(): EditorProvider {
        return editorProvider
    }

    internal fun getTTSProvider(): TTSProvider {
        return ttsProvider
    }

    internal fun getFaceDetectionProvider(): FaceDetectionProvider {
        return faceDetectionProvider
    }

    // 提交金线任务
    fun submitTask(task: AiDigitalHumanSubmitTask, success: (Long) -> Unit, fail: (String, String) -> Unit) {
        loadingEvent.value = event(true)
        //网路图片提交上传
        if (task.imageUrl.startsWith("http://") || task.imageUrl.startsWith("https://")) {
            dealTask(task, success, fail)
            return
        }
        uploadFile(task.imageUrl) {
            //本地图片提交上传
            if (it.isNullOrEmpty()) {
                //上传失败
                ToastUtils.showShort("图片上传失败")
                loadingEvent.value = event(false)
                return@uploadFile
            }
            // Replaces the local path on the task object with the uploaded URL before submitting.
            task.imageUrl = it
            dealTask(task, success, fail)
        }
    }

    private fun dealTask(task: AiDigitalHumanSubmitTask, success: (Long) -> Unit, fail: (String, String) -> Unit) {
        loadingEvent.value = event(true)
        // Errors go to DealTaskErrorHandler, which wraps fail; loading is cleared in onFinally
        // either way.
        aIApi(onError = DealTaskErrorHandler(fail), onFinally = {
            loadingEvent.value = event(false)
        }) { submitDigitalHumanTask(task, this@AIDigitalHumanCreateModel, success) }
    }

    private fun onQiniuUploaded(uploadKey: String, success: (String?) -> Unit, tokenBean: ResponseUploadToken, key: String?, info: ResponseInfo?, json: JSONObject?) {
        // Prefers the key the storage response reports and falls back to the key generated for the
        // upload; the URL returned is tokenBean.prefix followed by that key. A failed upload
        // reports null.
        if (info?.isOK == true) {
            var realKey = if (info!!.response.has("key")) {
                info.response.getString("key").toString()
            } else ""
            if (ObjectUtils.isEmpty(realKey)) {
                realKey = uploadKey
            }
            success.invoke(tokenBean.prefix + realKey)
        } else {
            success.invoke(null)
        }
    }

    fun uploadToQiNiu(filePath: String, tokenBean: ResponseUploadToken, success: (String?) -> Unit) {
        val userId = UserKVOwner.userInfo?.id
        // The key combines the user id, the current time in milliseconds and the file name, so
        // repeated uploads of the same file get different keys.
        val fileKey = "${userId}_digital_human_${System.currentTimeMillis()}_${FileUtils.getFileName(filePath)}"
        val uploadManager = UploadManager()
        LogUtils.e("${Thread.currentThread()} isMain=${ThreadUtils.isMainThread()}")
        uploadManager.put(filePath, fileKey, tokenBean.token, { key, info, json ->
            onQiniuUploaded(fileKey, success, tokenBean, key, info, json)
        }, null)
    }


    //下载文件
    internal fun downloadFile(task: AiDigitalHumanDetail, callback: (Boolean) -> Unit) {
        val videoPath = task.videoUrl
        val videoCachePath = "$cacheRoot/${task.id}"
        // The download goes into the task's own folder, and DownloadFileCallback gets a lambda
        // that reruns this same download with the same arguments.
        OkhttpUtil.okHttpDownloadFile(videoPath, DownloadFileCallback(callback, this, videoCachePath) { downloadFile(task, callback) })
    }

    //生成字幕
    internal fun generateVideoWithSubtitle(context: Context, task: AiDigitalHumanDetail) {
        //写入ass文件
        val subtitlePath = getSubtitleCachePath(task.id)
        // An existing subtitle file is reused; captionInfo is written only when none exists yet.
        if (!FileUtils.isFileExists(subtitlePath)) {
            FileIOUtils.writeFileFromString(subtitlePath, task.captionInfo)
        }
        // Burns the subtitles into the trimmed video from cutVideo and writes the result to the
        // video_subtitle path.
        FfmpegTools.createVideoWithSubtitle(context, getLocalVideoCutPath(task.id), subtitlePath, 180f, getLocalVideoWithSubtitlePath(task.id), object : MovieGeneratorProgressCallback() {
            override fun onProgress(progress: Float) {}

            override fun onBegin() {}

            override fun onFinish(videoFile: File?, progress: Float) {
                // localFileExist reports whether a subtitled local copy is now ready.
                localFileExist.value = true
                loadingEvent.value = event(false)
            }

            override fun onFail(errorType: Int) {
                localFileExist.value = false
                ToastUtils.showShort("视频生成失败")
                loadingEvent.value = event(false)
            }
        })
    }

    //下载媒体至本地目录
    fun downloadVideo(context: Context, task: AiDigitalHumanDetail) {
        //开始下载任务
        loadingEvent.value = event(true)
        viewModelScope.launch(Dispatchers.IO) {
            // Calls the two-argument downloadVideo(task, context) on the IO dispatcher; this
            // overload only turns loading on and starts it.
            this@AIDigitalHumanCreateModel.downloadVideo(task, context)
        }
    }

    fun getLocalVideoPath(taskId: Long): String {
        return "$cacheRoot/$taskId/video.mp4"
    }

    fun getLocalVideoWithSubtitlePath(taskId: Long): String {
        return "$cacheRoot/$taskId/video_subtitle.mp4"
    }

    fun getLocalVideoCutPath(taskId: Long): String {
        return "$cacheRoot/$taskId/video_cut.mp4"
    }

    /**
     * Groups words into subtitle lines of at most ten, each starting at its first word's
     * start_time and ending at its last word's end_time. For example, 23 words give lines for
     * indices 0–9, 10–19 and 20–22. An empty list returns the header alone.
     */
    internal fun buildAssSubtitle(wordsList: ArrayList<TextData>): String {
        //应对太长一行显示不完的问题 单独解决
        val subList = ArrayList<SubtitleBean>()
        var subtitlesStr ="""[Script Info]
; Script generated by FFmpeg/Lavc60.27.100
ScriptType: v4.00+
PlayResX: 384
PlayResY: 288
ScaledBorderAndShadow: yes
YCbCr Matrix: None

[V4+ Styles]
Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding
Style: Default,Roboto-Regular,16,&Hffffff,&Hffffff,&H0,&H0,0,0,0,0,100,100,0,0,1,1,0,2,10,10,10,1

[Events]
Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text
"""
        var startTime = ""
        var endTime = ""
        var text = ""
        //最多显示十个字
        wordsList.forEachIndexed { index, it ->
            //开始新的十字，第一个字需要设置开始时间
            if (index % 10 == 0) {
                startTime = formatTimeFromSeconds(it.start_time)
                text = ""
            }
            text += it.word
            endTime = formatTimeFromSeconds(it.end_time)
            // A line is closed at every tenth word or at the last word, so a short final group is
            // still emitted.
            if (index == wordsList.size - 1 || index % 10 == 9) {
                subList.add(SubtitleBean(text, startTime, endTime))
            }
        }
        subList.forEachIndexed { index, it ->
            subtitlesStr += "Dialogue: 0,${it.start_time},${it.end_time},Default,,0,0,0,,${it.words}\n"
        }
        return subtitlesStr
    }

    fun formatTimeFromSeconds(seconds: Float): String {
        val wholeSeconds = floor(seconds).toInt()
        // The fraction is kept as hundredths and truncated, matching the two-digit ASS time field.
        // For example, 3725.678 s becomes 01:02:05.67: 3725 / 3600 gives 1 hour, 125 / 60 gives 2
        // minutes and 3725 % 60 gives 5 seconds.
        val milliseconds = ((seconds - wholeSeconds) * 100).toInt()
        val hours = wholeSeconds / 3600
        val minutes = (wholeSeconds % 3600) / 60
        val remainingSeconds = wholeSeconds % 60
        return String.format("%02d:%02d:%02d.%02d", hours, minutes, remainingSeconds, milliseconds)
    }


    fun takeNewPhoto(image: String) {
        val takePhotoJob = viewModelScope.launch {
            this@AIDigitalHumanCreateModel.takeNewPhotoJob(image)
        }
        // The second coroutine waits on the photo job with join, so loading is cleared only after
        // that job has finished; postValue is used to set loadingEvent.
        viewModelScope.launch {
            loadingEvent.postValue(event(true))
            takePhotoJob.join()
            loadingEvent.postValue(event(false))
        }
    }

    fun saveDigitalVideoToAlbum(showSubtitle: Boolean, curTaskId: Long) {
        loadingEvent.value = event(true)
        // Saves the subtitled file when subtitles are shown, otherwise the trimmed video; a
        // callback result of 1 counts as success.
        val sourceDir = if (showSubtitle) {
            getLocalVideoWithSubtitlePath(curTaskId)
        } else getLocalVideoCutPath(curTaskId)
        getEditorProvider().savaToAlbum(sourceDir, true, null) {
            ToastUtils.showShort(if (it == 1) "视频保存成功" else "视频保存失败")
            loadingEvent.value = event(false)
        }
    }
}
