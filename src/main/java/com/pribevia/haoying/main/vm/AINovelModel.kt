/*
 * Keeps the novel page's settings as LiveData, loads model lists, text templates and task data
 * through aIApi, and runs a local pipeline that turns a task's scenes into one video. Every file
 * of a task lives under novelCacheDir/<taskId>. Each step reuses a cached file when it is there.
 * createVideo starts the chain at scene 0. processScene downloads a missing picture and then hands
 * the scene to dealSceneInfo, which makes the speech, the subtitles and the scene JSON and moves
 * on to the next index. After the last scene, generateSubVideo makes the sub videos one after
 * another. Any failure ends the chain in showLogToast, which hides the loading, shows the message
 * and reports the status.
 */
package com.pribevia.haoying.main.vm

import android.app.Activity
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.pribevia.haoying.main.bean.AiNovelSubmit
import com.pribevia.haoying.main.bean.AiNovelTemplateItem
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.AiTaskResult
import com.pribevia.haoying.main.bean.AisplitNovelText
import com.pribevia.haoying.main.bean.RiskRange
import com.pribevia.haoying.main.bean.SubtitleBean
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.utils.AiSize
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.event
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.provider.tts.TextData
import com.calvirix.common.tools.MyToast
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.common.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.floor

/**
 * 小说推文: the novel input's settings, model lists and text templates, the novel task calls, and
 * the local pipeline of the result page (scene pictures, speech, subtitles, sub videos, merge, album).
 */
class AINovelModel : BaseViewModel() {

    /**
     * 视频尺寸
     */
    val videoSize = MutableLiveData(AiSize.Size_4_3)

    /**
     * 显示字幕
     */
    val showSubtitle = MutableLiveData(true)

    /**
     * 旁白（显示名）
     */
    val voice = MutableLiveData("云希")

    /**
     * 旁白音色
     */
    val voiceName = MutableLiveData("zh-CN-YunxiNeural")

    /**
     * 配音语速
     */
    val voiceSpeed = MutableLiveData(1f)

    /**
     * 文案模板
     */
    val templateList = ObservableArrayList<AiNovelTemplateItem>()

    /**
     * 第一个模板，输入页用它预填文案
     */
    val firstTemplateItem = MutableLiveData<AiNovelTemplateItem>()

    /**
     * Midjourney 模型（config type 1）与 Stable 模型（config type 2）
     */
    val mjModels = ArrayList<AiModelDetail>()
    val stableModels = ArrayList<AiModelDetail>()

    /**
     * The config type (1 Midjourney, 2 Stable) of a loaded model, null before its list is loaded.
     */
    fun getCurrentModelType(modelId: Int): Int? = when {
        // Stable is checked first, so an id found in both lists counts as type 2.
        stableModels.any { it.id == modelId } -> 2
        mjModels.any { it.id == modelId } -> 1
        else -> null
    }

    fun getConfigList(type: Int, modelTemplate: (ArrayList<AiModelDetail>?) -> Unit) {
        // This model is passed along with the type, so the request can act on it as well as answer
        // modelTemplate.
        aIApi { requestConfigList(this, type, this@AINovelModel, modelTemplate) }
    }

    fun getRandomNovel(success: (AiTaskDetail?) -> Unit) {
        aIApi { requestRandomNovel(this, success) }
    }

    /**
     * The work templates fill the template row; the first one pre-fills the input.
     */
    fun getNovelTemplateList() {
        aIApi {
            // A null answer leaves the current templates in place. An empty list clears the row
            // and leaves firstTemplateItem at its last value.
            val list = getAiNovelHomeWorkList(1, 20).data?.list ?: return@aIApi
            templateList.clear()
            templateList.addAll(list.map { AiNovelTemplateItem(it.templateName, it.originContent) })
            // Only a non-empty list sets firstTemplateItem, so the input is pre-filled only when
            // there is a template.
            templateList.firstOrNull()?.let { firstTemplateItem.value = it }
        }
    }

    fun splitNovelText(
        content: AisplitNovelText,
        success: (ArrayList<String>) -> Unit,
        fail: (String) -> Unit,
        sensitiveWords: (List<RiskRange>) -> Unit
    ) {
        loadingEvent.value = event(true)
        // Errors go to SplitNovelTextErrorHandler together with both callbacks, and the loading
        // started above is hidden in onFinally whether the request succeeds or fails.
        aIApi(onError = SplitNovelTextErrorHandler(fail, sensitiveWords), onFinally = {
            loadingEvent.value = event(false)
        }) {
            splitNovelTextRequest(content, success)
        }
    }

    /**
     * Retries of a picture download that came back too small, shared by the scene and save chains.
     */
    internal var counter = 0

    /**
     * Resolved on first use through editorProvider below.
     */
    private val editorProviderLazy = ModuleProviderLazy<EditorProvider>(EditorProvider::class.java)

    /**
     * The external cache is used when the device has one, otherwise the internal cache. Each task
     * gets its own folder with picCache, sceneTask, audioCache, subtitle and subVideo inside it.
     */
    internal val novelCacheDir =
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
     * Unlike the picture, scene and subtitle paths, this getter and the sub video getter create
     * their folder on every call, including when called only to delete the file.
     */
    fun getNovelAudioCachePath(taskId: Int, index: Int): String {
        FileUtils.createOrExistsDir("$novelCacheDir/$taskId/audioCache")
        return "$novelCacheDir/$taskId/audioCache/$index.wav"
    }

    fun getNovelSubtitleCachePath(taskId: Int, index: Int): String {
        return "$novelCacheDir/$taskId/subtitle/$index.ass"
    }

    fun getNovelSubVideoCachePath(taskId: Int, index: Int): String {
        FileUtils.createOrExistsDir("$novelCacheDir/$taskId/subVideo")
        return "$novelCacheDir/$taskId/subVideo/$index.mkv"
    }

    /**
     * Gives the ASS time form with hundredths. For example, 3725.678 gives i = 3725, which is 1
     * hour, 2 minutes and 5 seconds, and (0.678 * 100).toInt() = 67, so the result is
     * "01:02:05.67".
     */
    fun formatTimeFromSeconds(seconds: Float): String {
        val i = floor(seconds.toDouble()).toInt()
        val hours = i / 3600
        val minutes = (i % 3600) / 60
        val secs = i % 60
        val millis = ((seconds - i) * 100).toInt()
        return String.format("%02d:%02d:%02d.%02d", hours, minutes, secs, millis)
    }

    /**
     * Groups the TTS word timings into subtitle lines and writes an ASS file. The result tells
     * whether the write succeeded.
     */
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

            // A group closes at its tenth word or at the last word. For example, 23 words give
            // three lines covering 0–9, 10–19 and 20–22. Each line starts at its first word's
            // start_time and ends at its last word's end_time. An empty list adds no line.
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

        // A fixed header with the Default style, followed by one Dialogue line per group.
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

    fun getTaskDetail(taskId: Int, sucess: (AiTaskDetail?) -> Unit) {
        aIApi { requestTaskDetail(this, taskId, sucess) }
    }

    fun resetAiNovelScenePic(taskId: Int, chinesePrompt: String?, sucess: (AiTaskResult) -> Unit) {
        aIApi { resetAiNovelScenePicRequest(taskId, chinesePrompt, sucess) }
    }

    fun resetScenePic(curNovelTaskId: Int, index: Int) {
        // Deleting the final video means createVideo rebuilds it rather than saving the old one to
        // the album.
        FileUtils.delete(getNovelPicCachePath(curNovelTaskId, index))
        FileUtils.delete(getNovelFinalVideoPath(curNovelTaskId))
    }

    fun resetSceneTxt(curNovelTaskId: Int, index: Int) {
        // Without these three files, dealSceneInfo makes the speech, subtitles and scene JSON
        // again on the next run.
        FileUtils.delete(getNovelAudioCachePath(curNovelTaskId, index))
        FileUtils.delete(getNovelSubtitleCachePath(curNovelTaskId, index))
        FileUtils.delete(getNovelSceneTaskInfoPath(curNovelTaskId, index))
        FileUtils.delete(getNovelFinalVideoPath(curNovelTaskId))
    }

    fun reportAiNovelCreateStatus(taskId: Int, success: Boolean, logInfo: String) {
        aIApi { requestReportStatus(this, taskId, success, logInfo) }
    }

    internal fun dealSceneInfo(
        curNovelTaskId: Int,
        voiceName: String,
        voiceSpeed: Float,
        showSubtitle: Boolean,
        taskList: ArrayList<AiNovelSceneTask>,
        transTexts: MutableList<String>,
        activity: Activity,
        index: Int
    ) {
        // The entry is changed in place, so the durationMS set here is the one generateSubVideo
        // later reads from taskList.
        var sRet = taskList[index]
        viewModelScope.launch(Dispatchers.IO) {
            var novelAudioCachePath = getNovelAudioCachePath(curNovelTaskId, index)
            var subtitlePath = getNovelSubtitleCachePath(curNovelTaskId, index)
            var sceneTaskPath = getNovelSceneTaskInfoPath(curNovelTaskId, index)
            var sceneTaskInfo = FileIOUtils.readFile2String(sceneTaskPath)
            // A JSON left by an earlier run gives back the speech duration without running TTS
            // again.
            var sceneTaskCacheateSuccess = !sceneTaskInfo.isNullOrEmpty()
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
                    // A text over 300 characters or an empty text stops the whole chain. No later
                    // scene is processed.
                    showLogToast(curNovelTaskId, false, "第${index}段文本过长")
                    return@launch
                }
                if (sRet.originContent.isEmpty()) {
                    showLogToast(curNovelTaskId, false, "第${index}段文本为空")
                    return@launch
                }

                // An empty voice name falls back to the default narrator voice.
                var convertSceneResuult = ttsProviderLazy.value.textToSpeech(
                    speechRate = voiceSpeed,
                    voiceActor = voiceName.takeIf { it.isNotEmpty() } ?: "zh-CN-YunxiNeural",
                    content = sRet.originContent,
                    audioFilePath = novelAudioCachePath,
                    withSubtitls = true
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
                // Subtitles need the word timings of the result. A null list counts the same as a
                // failed write.
                if (frontend == null || !writeSubtitleFile(
                        frontend,
                        subtitlePath
                    )
                ) {
                    showLogToast(curNovelTaskId, false, "第${index}段字幕保存失败")
                    return@launch
                }

                // Set before the JSON is written, so the cached file carries the duration for
                // later runs.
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
            // Scenes run one after another. Each one starts the next through processScene, which
            // downloads that scene's picture first when it is missing. Only the last one starts
            // the sub videos, beginning at index 0.
            if (index != taskList.lastIndex) {
                processScene(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, transTexts, activity, index + 1)
            } else {
                delay(100)
                generateSubVideo(curNovelTaskId, taskList, 0, showSubtitle)
            }
        }
    }

    internal fun generateSubVideo(
        curNovelTaskId: Int,
        taskList: ArrayList<AiNovelSceneTask>,
        index: Int,
        showSubtitle: Boolean
    ) {
        val sceneTask = taskList[index]
        // durationMS is converted to seconds here, so 4500 becomes 4.5f. The next sub video starts
        // only after this one succeeds; after the last one all of them are merged in index order.
        editorProvider.createSubVideo(
            getNovelPicCachePath(curNovelTaskId, index),
            getNovelAudioCachePath(curNovelTaskId, index),
            getNovelSubtitleCachePath(curNovelTaskId, index),
            showSubtitle,
            sceneTask.durationMS / 1000f,
            getNovelSubVideoCachePath(curNovelTaskId, index),
            fail = SubVideoSaveFailedCallback(index, this, curNovelTaskId),
            success = { MergeSubVideoListCallback(index, taskList, this, curNovelTaskId, showSubtitle)(sceneTask.durationMS / 1000f) }
        )
    }

    /**
     * Pictures are saved to the album one at a time. Each save starts the next index, and the
     * chain ends after the last one.
     */
    internal fun savePicAt(
        taskList: ArrayList<AiNovelSceneTask>,
        curNovelTaskId: Int,
        index: Int
    ) {
        // A failed last picture moves past the end: the chain ends there.
        if (index > taskList.lastIndex) {
            // postValue is used because it can be called off the main thread, unlike value.
            loadingEvent.postValue(event(false))
            return
        }
        // A picture already in the cache is saved straight away. Otherwise it is downloaded into
        // the cache and SavePicCallback is given the index, the task and the target file.
        if (!FileUtils.isFileExists(getNovelPicCachePath(curNovelTaskId, index))) {
            OkhttpUtil.okHttpDownloadFile(
                taskList[index].picUrl,
                SavePicCallback(index, this, taskList, curNovelTaskId, "$novelCacheDir/$curNovelTaskId/picCache/", "${index}.png")
            )
        } else {
            saveImageToAlbum(curNovelTaskId, index, taskList)
        }
    }

    internal fun saveImageToAlbum(curNovelTaskId: Int, index: Int, taskList: ArrayList<AiNovelSceneTask>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher with this model passed in, so the save can reach the chain
            // and its loading state.
            saveImgToAlbumPics(this@AINovelModel, curNovelTaskId, index, taskList)
        }
    }


    internal fun processScene(
        curNovelTaskId: Int,
        voiceName: String,
        voiceSpeed: Float,
        showSubtitle: Boolean,
        taskList: ArrayList<AiNovelSceneTask>,
        transTexts: MutableList<String>,
        activity: Activity,
        index: Int
    ) {
        // A cached picture goes straight to the speech and subtitle step. A missing one is
        // downloaded first, and its callback comes back here.
        if (FileUtils.isFileExists(getNovelPicCachePath(curNovelTaskId, index))) {
            dealSceneInfo(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, transTexts, activity, index)
        } else {
            downloadScenePic(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, transTexts, activity, index)
        }
    }

    /**
     * Downloads the scene picture into the cache (AIGC-marked); a usable file goes back to
     * processScene, which then finds it cached.
     */
    internal fun downloadScenePic(
        curNovelTaskId: Int,
        voiceName: String,
        voiceSpeed: Float,
        showSubtitle: Boolean,
        taskList: ArrayList<AiNovelSceneTask>,
        transTexts: MutableList<String>,
        activity: Activity,
        index: Int
    ) {
        // The callback carries every argument of the chain, so it can resume at the same index
        // once the file is written.
        OkhttpUtil.okHttpDownloadFile(
            taskList[index].picUrl,
            ScenePicDownloadCallback(
                index, this, curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, transTexts, activity,
                "$novelCacheDir/$curNovelTaskId/picCache/", "${index}.png"
            )
        )
    }

    fun createVideo(
        curNovelTaskId: Int,
        voiceName: String,
        voiceSpeed: Float,
        showSubtitle: Boolean,
        taskList: ArrayList<AiNovelSceneTask>,
        transTexts: MutableList<String>,
        activity: Activity
    ) {
        // The loading stays up until showLogToast hides it, at the end or at the first failure.
        loadingEvent.value = event("正在合成视频，\n请不要锁屏或切后台等操作")
        viewModelScope.launch(Dispatchers.IO) {
            // A final video left by an earlier run is only saved again. The reset functions delete
            // it when a scene changes.
            if (FileUtils.isFileExists(getNovelFinalVideoPath(curNovelTaskId))) {
                //保存到相册
                saveNovelVideoToAlbum(curNovelTaskId)
            } else {
                //图片转视频
                processScene(curNovelTaskId, voiceName, voiceSpeed, showSubtitle, taskList, transTexts, activity, 0)
            }
        }
    }

    fun savePic(
        curNovelTaskId: Int,
        taskList: ArrayList<AiNovelSceneTask>,
        activity: Activity
    ) {
        loadingEvent.value = event(true)
        // The picture chain always starts at index 0 and hides the loading itself after the last
        // index.
        savePicAt(taskList, curNovelTaskId, 0)
    }

    internal fun showLogToast(curNovelTaskId: Int, success: Boolean, log: String) {
        // Runs on Main because loadingEvent.value must be set on the main thread. The pipeline
        // reaches this point from IO coroutines and callbacks.
        viewModelScope.launch(Dispatchers.Main) {
            loadingEvent.value = event(false)
            MyToast.showShort(log)
            // Every end of the pipeline, failed or saved, is reported with the same message that
            // the toast shows.
            reportAiNovelCreateStatus(curNovelTaskId, success, log)
        }
    }

    internal fun saveNovelVideoToAlbum(curNovelTaskId: Int) {
        editorProvider.savaToAlbum(getNovelFinalVideoPath(curNovelTaskId), true, null) {
            // Only a result of 1 counts as saved, and the report's success flag follows the same
            // result.
            var msg = if (it == 1) "视频保存成功" else "视频保存失败"
            showLogToast(curNovelTaskId, it == 1, msg)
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
        // Errors go to SubmitTaskErrorHandler with fail and sensitiveWords. success gets whatever
        // Int submitTaskRequest passes it.
        aIApi(onError = SubmitTaskErrorHandler(fail, sensitiveWords), onFinally = {
            loadingEvent.value = event(false)
        }) {
            // The loading is hidden in onFinally either way.
            submitTaskRequest(task, success)
        }
    }

    /**
     * Resolved by the lazy provider the first time the pipeline or a save needs the editor.
     */
    internal val editorProvider get() = editorProviderLazy.value
}
