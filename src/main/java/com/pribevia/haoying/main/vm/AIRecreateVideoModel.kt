package com.pribevia.haoying.main.vm

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.pribevia.haoying.main.bean.AiNovelSubmit
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.AiTaskResult
import com.pribevia.haoying.main.bean.BackendDeWeightSubmitBean
import com.pribevia.haoying.main.bean.ResponseUploadToken
import com.pribevia.haoying.main.bean.RiskRange
import com.pribevia.haoying.main.bean.SubtitleBean
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.jikeApi
import com.pribevia.haoying.main.net.mainApi
import com.pribevia.haoying.main.utils.UploadCallBack
import com.pribevia.haoying.main.utils.UploadUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.LibActivity
import com.calvirix.architecture.base.event
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.Medias
import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.provider.editor.MediaResultState
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.provider.tts.TextData
import com.calvirix.common.tools.MyToast
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.common.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import kotlin.math.floor

class AIRecreateVideoModel : BaseViewModel() {
    companion object {
        /**
         * 最小视频时长（单位：S）
         */
        const val VIDEO_DURATION_MIN_SECONDS = 30

        /**
         * 最大视频时长（单位：S）
         */
        const val VIDEO_DURATION_MAX_SECONDS = 300
    }

    /**
     * 当前选择
     */
    private var selectedSceneIndex = 0

    /**
     * 当前选择的原始视频
     */
    val curOriginalVideoPath = MutableLiveData("")

    /**
     * 选择的去字幕区域
     */
    var selectedDeSubtitleArea = Rect()

    /**
     * 视频分辨率
     */
    val videoSize = MutableLiveData(720)

    /**
     * 显示字幕
     */
    val showSubtitle = MutableLiveData(true)

    /**
     * 去除原视频字幕
     */
    val removeSubtitle = MutableLiveData(true)

    /**
     * 添加自动字幕
     */
    val addSubtitle = MutableLiveData(true)

    /**
     * 展示字幕背景
     */
    val showSubtitleBg = MutableLiveData(true)

    /**
     * 去除原视频无效片段
     */
    val removeInvalidClip = MutableLiveData(true)

    /**
     * 旁白
     */
    val voice = MutableLiveData("云希")

    /**
     * 旁白名称
     */
    val voiceName = MutableLiveData("zh-CN-YunxiNeural")

    /**
     * 配音语速
     */
    val voiceSpeed = MutableLiveData(1f)

    /**
     * 配音音量
     */
    val voiceVolume = MutableLiveData(1f)

    /**
     * 去重方案
     */
    val deduplicationModeId = MutableLiveData("")

    /**
     * 高级配置选择tab
     */
    val configTabId = MutableLiveData(0)

    /**
     * 去重操作选择
     */
    val duplicatesFuncList = ObservableArrayList<RemoveDuplicatesFunListBean>()

    private val editorProviderLazy = ModuleProviderLazy<EditorProvider>(EditorProvider::class.java)

    /**
     * Falls back to the internal cache when external storage is unavailable. Every task gets its
     * own subfolder named by task id.
     */
    private val novelCacheDir =
        (Utils.getApp().externalCacheDir?.absolutePath
            ?: Utils.getApp().cacheDir.absolutePath) + "/novelCache"

    private val ttsProviderLazy = ModuleProviderLazy<TTSProvider>(TTSProvider::class.java)

    fun getNovelFinalVideoPath(taskId: Int): String {
        return "$novelCacheDir/$taskId/finalVideo.mp4"
    }

    fun getNovelPicCachePath(taskId: Int, index: Int): String {
        return "$novelCacheDir/$taskId/picCache/$index.png"
    }

    fun getNovelSceneTaskInfoPath(taskId: Int, index: Int): String {
        return "$novelCacheDir/$taskId/sceneTask/${index}.json"
    }

    /**
     * Creates the audio directory as a side effect on every call, including calls that only build
     * a path to delete.
     */
    fun getNovelAudioCachePath(taskId: Int, index: Int): String {
        FileUtils.createOrExistsDir("$novelCacheDir/$taskId/audioCache")
        return "$novelCacheDir/$taskId/audioCache/$index.wav"
    }

    fun getNovelSubtitleCachePath(taskId: Int, index: Int): String {
        return "$novelCacheDir/$taskId/subtitle/$index.ass"
    }

    /**
     * Creates the subVideo directory as a side effect on every call.
     */
    fun getNovelSubVideoCachePath(taskId: Int, index: Int): String {
        FileUtils.createOrExistsDir("$novelCacheDir/$taskId/subVideo")
        return "$novelCacheDir/$taskId/subVideo/$index.mkv"
    }

    /**
     * Builds the h:mm:ss.cc timestamp used in the subtitle file; the fraction is in hundredths,
     * not milliseconds. For example, 3725.456 gives "01:02:05.45".
     */
    fun formatTimeFromSeconds(seconds: Float): String {
        val i = floor(seconds.toDouble()).toInt()
        val hours = i / 3600
        val minutes = (i % 3600) / 60
        val secs = i % 60
        val millis = ((seconds - i) * 100).toInt()
        return String.format("%02d:%02d:%02d.%02d", hours, minutes, secs, millis)
    }

    private fun writeSubtitleFile(
        wordsList: ArrayList<TextData>,
        novelSubtitleCacheFilePath: String
    ): Boolean {
        val list = ArrayList<SubtitleBean>()

        var startTime = ""
        var words = ""

        // 每10个字合成一条字幕
        wordsList.forEachIndexed { index, textData ->
            when (index % 10) {
                0 -> {
                    startTime = formatTimeFromSeconds(textData.start_time)
                    words = ""
                }
            }

            words += textData.word
            val endTime = formatTimeFromSeconds(textData.end_time)

            if (index == wordsList.lastIndex || index % 10 == 9) {
                list.add(
                    SubtitleBean(
                        words = words,
                        start_time = startTime,
                        end_time = endTime
                    )
                )
            }
        }

        var subtitleData =
            "[Script Info]\n; Script generated by FFmpeg/Lavc60.27.100\nScriptType: v4.00+\nPlayResX: 384\nPlayResY: 288\nScaledBorderAndShadow: yes\nYCbCr Matrix: None\n\n[V4+ Styles]\nFormat: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\nStyle: Default,Roboto-Regular,16,&Hffffff,&Hffffff,&H0,&H0,0,0,0,0,100,100,0,0,1,1,0,2,10,10,10,1\n\n[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
        list.forEach {
            subtitleData += "Dialogue: 0,${it.start_time},${it.end_time},Default,,0,0,0,,${it.words}\n"
        }

        return FileIOUtils.writeFileFromString(
            novelSubtitleCacheFilePath,
            subtitleData
        )
    }

    fun getTaskDetail(taskId: Int, sucess: (AiTaskDetail) -> Unit) {
        aIApi(complete = {
        }) {
            // sucess is not called when the response has no data.
            getTaskDetail(taskId).data?.let {
                sucess(it)
            }
        }
    }

    fun resetAiNovelScenePic(taskId: Int, chinesePrompt: String?, sucess: (AiTaskResult) -> Unit) {
        aIApi(complete = {
        }) {
            getPngResult(taskId, chinesePrompt).data?.let {
                sucess(it)
            }
        }
    }

    fun resetScenePic(curNovelTaskId: Int, index: Int) {
        FileUtils.delete(getNovelPicCachePath(curNovelTaskId, index))
        // The merged video is deleted too, so the next createVideo rebuilds it instead of saving
        // the stale result.
        FileUtils.delete(getNovelFinalVideoPath(curNovelTaskId))
    }

    fun resetSceneTxt(curNovelTaskId: Int, index: Int) {
        // Removing the audio, subtitle and json forces dealSceneInfo to run TTS for this scene
        // again. Calling getNovelAudioCachePath here also creates the audio directory.
        FileUtils.delete(getNovelAudioCachePath(curNovelTaskId, index))
        FileUtils.delete(getNovelSubtitleCachePath(curNovelTaskId, index))
        FileUtils.delete(getNovelSceneTaskInfoPath(curNovelTaskId, index))
        FileUtils.delete(getNovelFinalVideoPath(curNovelTaskId))
    }

    fun reportAiNovelCreateStatus(taskId: Int, success: Boolean, logInfo: String) {
        aIApi(complete = {
        }) {
            reportAiNovelCreateStatus(taskId, success, logInfo)
        }
    }

    private fun dealSceneInfo(
        curNovelTaskId: Int,
        voiceName: String,
        voiceSpeed: Float,
        showSubtitle: Boolean,
        taskList: ArrayList<AiNovelSceneTask>,
        activity: Activity,
        index: Int
    ) {
        var sRet = taskList[index]
        viewModelScope.launch(Dispatchers.IO) {
            var novelAudioCachePath = getNovelAudioCachePath(curNovelTaskId, index)
            var subtitlePath = getNovelSubtitleCachePath(curNovelTaskId, index)
            var sceneTaskPath = getNovelSceneTaskInfoPath(curNovelTaskId, index)
            var sceneTaskInfo = FileIOUtils.readFile2String(sceneTaskPath)
            var sceneTaskCacheateSuccess = !sceneTaskInfo.isNullOrEmpty()
            // The cached json is the only source of durationMS for a reused scene, and
            // generateSubVideo needs it to set the clip length.
            if (sceneTaskCacheateSuccess) {
                //更新durationMS
                sRet.durationMS = GsonUtils.fromJson<AiNovelSceneTask>(
                    sceneTaskInfo,
                    AiNovelSceneTask::class.java
                ).durationMS
            }

            //直接使用已经生成的语音、字幕、配置文件
            if (!(FileUtils.isFileExists(novelAudioCachePath) &&
                        FileUtils.isFileExists(subtitlePath) &&
                        FileUtils.isFileExists(sceneTaskPath) &&
                        sceneTaskCacheateSuccess)
            ) {
                //仅处理图片已下载完成的场景
                //语音转换
                if (sRet.originContent.length > 300) {
                    showLogToast(curNovelTaskId, false, "第${index}段文本过长")
                    return@launch
                }
                if (sRet.originContent.isEmpty()) {
                    showLogToast(curNovelTaskId, false, "第${index}段文本为空")
                    return@launch
                }

                var convertSceneResuult = getTtsProvider().textToSpeech(
                    rate = voiceSpeed,
                    voiceName = voiceName.takeIf { it.isNotEmpty() } ?: "zh-CN-YunxiNeural",
                    text = sRet.originContent,
                    wavePath = novelAudioCachePath,
                    isPrint = true
                )

                if (convertSceneResuult == null) {
                    showLogToast(curNovelTaskId, false, "第${index}段音频识别失败")
                    return@launch
                }
                if (!FileUtils.isFileExists(convertSceneResuult.audio)) {
                    showLogToast(curNovelTaskId, false, "第${index}段音频保存失败")
                    return@launch
                }
                val frontend = convertSceneResuult.frontend
                if (frontend == null || !writeSubtitleFile(
                        frontend,
                        subtitlePath
                    )
                ) {
                    showLogToast(curNovelTaskId, false, "第${index}段字幕保存失败")
                    return@launch
                }

                // Set before the json is written, so the cached json carries the TTS duration.
                sRet.durationMS = convertSceneResuult.duration

                if (!FileIOUtils.writeFileFromString(
                        sceneTaskPath,
                        GsonUtils.toJson(sRet)
                    )
                ) {
                    showLogToast(curNovelTaskId, false, "第${index}段信息保存失败")
                    return@launch
                }
            }
            Log.d("Novel", "第${index}张图处理完成")
            // Scenes run one after another: each one starts the next through processScene, and
            // only after the last one are the sub videos built, starting again from index 0. Any
            // failure above returns early, which stops the whole chain and reports the failure.
            if (index != taskList.lastIndex) {
                processScene(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, activity, index + 1)
            } else {
                // The sub video chain starts here, after the last scene has been processed.
                delay(100)
                generateSubVideo(curNovelTaskId, taskList, 0, showSubtitle)
            }
        }
    }

    private fun generateSubVideo(
        curNovelTaskId: Int,
        taskList: ArrayList<AiNovelSceneTask>,
        index: Int,
        showSubtitle: Boolean
    ) {
        var sceneTask = taskList[index]
        val imagePath = getNovelPicCachePath(curNovelTaskId, index)
        val audioPath = getNovelAudioCachePath(curNovelTaskId, index)
        val subtitlePath = getNovelSubtitleCachePath(curNovelTaskId, index)
        val subVideoPath = getNovelSubVideoCachePath(curNovelTaskId, index)

        // durationMS is converted to seconds here, so 4500 becomes 4.5f.
        getEditorProvider().createSubVideo(
            imagePath = imagePath,
            audioPath = audioPath,
            subtitlePath = subtitlePath,
            useSubtitle = showSubtitle,
            duration = sceneTask.durationMS / 1000f,
            destination = subVideoPath,
            onStart = {
                Log.d("Novel", "生成子视频${index}:${it}-${this@AIRecreateVideoModel}")
            },
            onFinish = {
                Log.d("Novel", "生成子视频${index}:${it}-${this@AIRecreateVideoModel}")
                when (it) {
                    MediaResultState.COMPLETED -> {
                        // The next sub video starts only from the COMPLETED callback of the
                        // previous one, so they are built strictly in order. After the last one,
                        // all of them are merged in index order.
                        when (index) {
                            taskList.lastIndex -> {
                                var fileInfo = ArrayList<String>().apply {
                                    taskList.forEachIndexed { index, aiNovelSceneTask ->
                                        add(getNovelSubVideoCachePath(curNovelTaskId, index))
                                    }
                                }
                                getEditorProvider().mergeVideos(
                                    mergeTaskCode = "mergeTaskCode$curNovelTaskId",
                                    videoPathList = fileInfo,
                                    destination = "$novelCacheDir/$curNovelTaskId/finalVideo.mp4",
                                    onStart = {
                                        Log.d("Novel", "合并开始${it}-${this@AIRecreateVideoModel}")
                                    },
                                    onProgress = { total, progress ->
                                        Log.d(
                                            "Novel",
                                            "合并进度${total}-${progress}-${this@AIRecreateVideoModel}"
                                        )
                                    },
                                    onFinish = { state, hasCancel ->
                                        Log.d("Novel", "合并完成${state}:${hasCancel}")
                                        when (state) {
                                            MediaResultState.COMPLETED -> {
                                                //保存到相册
                                                saveNovelVideoToAlbum(curNovelTaskId)
                                            }

                                            else -> {
                                                showLogToast(curNovelTaskId, false, "视频生成失败")
                                            }
                                        }

                                    }
                                )
                            }

                            else -> {
                                generateSubVideo(curNovelTaskId, taskList, index + 1, showSubtitle)
                            }
                        }
                    }

                    else -> {
                        showLogToast(curNovelTaskId, false, "第${index}短视频失败")
                    }
                }

            }
        )
    }

    /**
     * Pictures are saved to the album one at a time. Each save starts the next index, and the
     * success toast appears after the last one.
     */
    private fun saveScenePic(
        taskList: ArrayList<AiNovelSceneTask>,
        curNovelTaskId: Int,
        index: Int
    ) {
        var sceneTask = taskList[index]
        if (!FileUtils.isFileExists(getNovelPicCachePath(curNovelTaskId, index))) {
            val picDir = "$novelCacheDir/$curNovelTaskId/picCache/"
            val picName = "${index}.png"
            OkhttpUtil.okHttpDownloadFile(sceneTask.picUrl, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    showLogToast(curNovelTaskId, false, "第${index}张图下载失败")
                }

                override fun onResponse(call: Call, response: Response) {
                    if (FileIOUtils.writeFileFromIS(picDir + picName, response.body?.byteStream())) {
                        saveImgToAlbum(curNovelTaskId, index, taskList)
                    } else {
                        showLogToast(curNovelTaskId, false, "第${index}张图下载失败")
                    }
                }
            })
        } else {
            saveImgToAlbum(curNovelTaskId, index, taskList)
        }
    }

    /**
     * The picture is downloaded only if it is not already cached. After the write succeeds, the
     * scene goes on to TTS on the same chain.
     */
    private fun processScene(
        curNovelTaskId: Int,
        voiceName: String,
        voiceSpeed: Float,
        showSubtitle: Boolean,
        taskList: ArrayList<AiNovelSceneTask>,
        activity: Activity,
        index: Int
    ) {
        if (FileUtils.isFileExists(getNovelPicCachePath(curNovelTaskId, index))) {
            dealSceneInfo(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, activity, index)
        } else {
            val picUrl = taskList[index].picUrl
            val picDir = "$novelCacheDir/$curNovelTaskId/picCache/"
            val picName = "${index}.png"
            OkhttpUtil.okHttpDownloadFile(picUrl, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    showLogToast(curNovelTaskId, false, "第${index}张图下载失败")
                }

                override fun onResponse(call: Call, response: Response) {
                    if (FileIOUtils.writeFileFromIS(picDir + picName, response.body?.byteStream())) {
                        dealSceneInfo(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, activity, index)
                    } else {
                        showLogToast(curNovelTaskId, false, "第${index}张图下载失败")
                    }
                }
            })
        }
    }

    fun createVideo(
        curNovelTaskId: Int,
        voiceName: String,
        voiceSpeed: Float,
        showSubtitle: Boolean,
        taskList: ArrayList<AiNovelSceneTask>,
        activity: Activity
    ) {
        loadingEvent.value = event("正在合成视频，\n请不要锁屏或切后台等操作")
        viewModelScope.launch(Dispatchers.IO) {
            // A merged video that already exists is saved directly. The reset methods delete it
            // whenever a scene's picture or text changes.
            if (FileUtils.isFileExists(getNovelFinalVideoPath(curNovelTaskId))) {
                //保存到相册
                saveNovelVideoToAlbum(curNovelTaskId)
            } else {
                //图片转视频
                processScene(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, activity, 0)
            }
        }
    }

    fun savePic(
        curNovelTaskId: Int,
        taskList: ArrayList<AiNovelSceneTask>,
        activity: Activity
    ) {
        loadingEvent.value = event(true)
        saveScenePic(taskList, curNovelTaskId, 0)
    }

    private fun showLogToast(curNovelTaskId: Int, success: Boolean, log: String) {
        // Switches to Main because loadingEvent is set through value. Every end of the novel flow,
        // whether it succeeds or fails, passes through here and is also reported to the server.
        viewModelScope.launch(Dispatchers.Main) {
            loadingEvent.value = event(false)
            MyToast.showShort(log)
            reportAiNovelCreateStatus(curNovelTaskId, success, log)
        }
    }

    private fun saveNovelVideoToAlbum(curNovelTaskId: Int) {
        getEditorProvider().savaToAlbum(getNovelFinalVideoPath(curNovelTaskId), true, null) {
            // The album callback reports success as 1; any other value counts as failure.
            var msg = if (it == 1) "视频保存成功" else "视频保存失败"
            showLogToast(curNovelTaskId, it == 1, msg)
        }
    }

    private fun saveImgToAlbum(curNovelTaskId: Int, index: Int, taskList: ArrayList<AiNovelSceneTask>) {
        viewModelScope.launch(Dispatchers.IO) {
            Medias.saveImageToGallery(getNovelPicCachePath(curNovelTaskId, index))
            if (index == taskList.lastIndex) {
                showLogToast(curNovelTaskId, true, "图片保存成功")
                return@launch
            }
            saveScenePic(taskList, curNovelTaskId, index + 1)
        }
    }

    fun downloadVideoByLink(link: String, success: (String) -> Unit) {
        loadingEvent.value = event("解析链接中")
        jikeApi(error = {
            loadingEvent.value = event(false)
        }) {
            val result = analyze(url = link)
            loadingEvent.value = event(false)
            // When data is null, only the loading is hidden. An empty url list shows the server
            // message. Otherwise only the first url is passed on.
            result.data?.run {
                if (mediaUrls.isNullOrEmpty()) {
                    ToastUtils.showLong(result.msg)
                } else {
                    success(mediaUrls?.firstOrNull() ?: "")
                }
            }
        }
    }

    private fun getDownloadDir() = kotlin.run {
        var file = File(Utils.getApp().externalCacheDir, "download-video")
        FileUtils.createOrExistsDir(file)
        file
    }

    fun checkVideoDurationLimit(video: String): Boolean {
        // The duration is divided as an integer, so 29999 ms becomes 29 and is rejected as too
        // short. Only the minimum is checked here.
        var duration = Medias.getDurationMp(video) / 1000
        return if (duration < VIDEO_DURATION_MIN_SECONDS) {
            ToastUtils.showLong("视频过短，请重新选择视频")
            false
        } else {
            true
        }
    }

    /**
     * 提交任务
     */
    fun submitTask(
        task: AiNovelSubmit,
        success: (Int) -> Unit,
        fail: (String) -> Unit,
        sensitiveWords: (List<RiskRange>) -> Unit
    ) {
        loadingEvent.value = event(true)
        aIApi(error = {
            fail(message ?: "")
        }, complete = {
            loadingEvent.value = event(false)
        }) {
            // success is called only when data is present. The loading is hidden in complete
            // either way.
            submitTask(task, "sd").data?.run {
                success(id)
            }
        }
    }

    /**
     * The corners go clockwise from top-left in screen coordinates, where y grows downwards. The
     * mode is "remove", or "remove_only_ocr" when the subtitle is protected.
     */
    private fun buildInPaintMask(
        rect: RectF,
        protectSubtitle: Boolean
    ): BackendDeWeightSubmitBean.InPaintMask {
        return BackendDeWeightSubmitBean.InPaintMask(
            "remove${if (protectSubtitle) "_only_ocr" else ""}",
            points = arrayListOf(
                floatArrayOf(rect.left, rect.top),
                floatArrayOf(rect.right, rect.top),
                floatArrayOf(rect.right, rect.bottom),
                floatArrayOf(rect.left, rect.bottom),
            )
        )
    }

    fun submitTask(
        needMask: Int?,
        dupMultiOptions: List<String>,
        mirrorDup: Boolean,
        randomTransDup: Boolean,
        protectSubtitle: Boolean,
        inPaintTrimArea: Boolean,
        captionStyle: String?,
        dubId: Int?,
        activity: LibActivity<*>,
        failed: (String, String) -> Unit,
    ) {
        val video = curOriginalVideoPath.value
        if (video.isNullOrBlank()) {
            ToastUtils.showLong("请先选择视频")
            return
        }

        loadingEvent.value = event(true)

        mainApi(error = {
            loadingEvent.value = event(false)
        }) {
            val data: ResponseUploadToken? = getUpToken().data
            // Without an upload token the loading is hidden and nothing is submitted, with no
            // message.
            if (data == null) {
                loadingEvent.value = event(false)
                return@mainApi
            }
            // The video is uploaded first and the task is submitted only after the upload
            // succeeds. Upload callbacks go through runOnUiThread before they touch loadingEvent.
            UploadUtils.upload(video, data, object : UploadCallBack {
                override fun onResponse(isSuccessful: Boolean, path: String?) {
                    if (isSuccessful) {
                        activity.runOnUiThread {
                            var submitInfo = BackendDeWeightSubmitBean(
                                video = path ?: video,
                                dup_strategy = needMask ?: 1,
                                removal_strategy = dupMultiOptions,
                                caption_style = captionStyle ?: "",
                                is_mirror = mirrorDup,
                                is_random_trans = randomTransDup,
                                dub_id = dubId,
                                inpaint_mask = if (inPaintTrimArea) buildInPaintMask(
                                    RectF(selectedDeSubtitleArea), protectSubtitle
                                ) else null
                            )

                            mainApi(error = {
                                loadingEvent.value = event(false)
                                failed("任务提交失败", message ?: "")
                            }) {
                                submitBackendDeWeight(submitInfo)
                                loadingEvent.value = event(false)
                            }
                        }
                    } else {
                        activity.runOnUiThread {
                            MyToast.showShort("视频上传失败")
                            loadingEvent.value = event(false)
                        }
                    }
                }

                override fun onProgress(total: Long, progress: Long) {
                    // Progress is shown as a percentage, so 30 of 120 gives 25.0. At completion
                    // nothing is posted, and onResponse hides the loading.
                    if (progress < total) {
                        activity.runOnUiThread {
                            loadingEvent.value = event((100f * progress / total).toDouble())
                        }
                    }
                }
            })
        }
    }

    private fun getEditorProvider() = editorProviderLazy.value

    private fun getTtsProvider() = ttsProviderLazy.value

    fun initConfig() {
        viewModelScope.launch {
            // Locking on ProviderManager makes sure only one instance is created and registered.
            // It is stored before init runs.
            val provider = synchronized(ProviderManager) {
                var deduplicateProvider =
                    ProviderManager.providers[VideoDeduplicateProvider::class.java] as? VideoDeduplicateProvider
                if (deduplicateProvider == null) {
                    val providerClass = ProviderManager.providerClassMap[VideoDeduplicateProvider::class.java]
                    if (providerClass != null) {
                        deduplicateProvider = try {
                            (providerClass.newInstance() as VideoDeduplicateProvider).also {
                                ProviderManager.providers[VideoDeduplicateProvider::class.java] = it
                                it.init(ProviderManager.getSafeApplication().applicationContext)
                            }
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                deduplicateProvider
            } ?: throw NullPointerException(
                "not found provider impl : " + VideoDeduplicateProvider::class.java.simpleName + " , please check @Provider"
            )
            val list = provider.getRemoveDuplicatesFunList()
            if (list != null) {
                // Items are appended, so calling this again adds the list a second time.
                duplicatesFuncList.addAll(list)
            }
        }
    }
}
