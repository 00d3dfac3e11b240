/*
 * Drives an AI video job from the material list to a video saved in the album. submit posts the
 * text, material and setting, and the returned task goes to createVideo. On an IO coroutine,
 * createVideo makes one TTS clip and its ASS caption lines per text slice, turns the summed
 * durations into a count of 2-second material chunks and downloads them. It then chains three
 * ffmpeg steps and saves the result. audioTimeHashMap is shared state:
 * genenrateVoicesAndCaptionsMicro fills it before createCaptionFile and createVideo read it, and
 * all cache paths sit under cacheRoot/<taskId>.
 */
package com.pribevia.haoying.main.vm

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.AiVoiceConfig
import com.pribevia.haoying.main.bean.DeCompressVideoMaterial
import com.pribevia.haoying.main.bean.DeCompressVideoSetting
import com.pribevia.haoying.main.bean.DeCompressVideoSubmitResp
import com.pribevia.haoying.main.bean.SubtitleBean
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.utils.MultiDownloadManager
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.event
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.bean.HttpException
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.provider.tts.TextData
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.common.ui.CommonAlertDialog
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback
import com.calvirix.editor.utils.FfmpegTools
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.floor

class AiDeCompressVideoModel : BaseViewModel() {
    /**
     * Falls back to the internal cache directory when externalCacheDir is null; every per-task
     * path helper below builds on this root.
     */
    private val cacheRoot = (Utils.getApp().externalCacheDir?.absolutePath
        ?: Utils.getApp().cacheDir.absolutePath) + "/decompressCache"

    /**
     * Providers are resolved on first access to value; editorProvider saves the finished video to
     * the album and ttsProvider produces speech with per-word timings.
     */
    private val editorLazy = ModuleProviderLazy(EditorProvider::class.java)
    internal val editorProvider get() = editorLazy.value

    private val ttsLazy = ModuleProviderLazy(TTSProvider::class.java)
    private val ttsProvider get() = ttsLazy.value

    /**
     * Accumulates every page fetched by getDeCompressVideoMaterial; nothing in this class clears
     * it.
     */
    var deCompressVideoMaterialList: ArrayList<DeCompressVideoMaterial>? = null

    /**
     * Maps slice index to audio duration, treated as milliseconds because createCaptionFile
     * divides the sum by 1000; rebuilt on each voice generation run.
     */
    var audioTimeHashMap: HashMap<Int, Long>? = null
    /**
     * Voice speed and actor for TTS; createVideo falls back to a default AiVoiceConfig when the
     * value is null.
     */
    val voiceConfig = MutableLiveData(AiVoiceConfig())

    /**
     * Fetches one page and appends it to deCompressVideoMaterialList, then hands the callback the
     * whole accumulated list, not just the new page. No callback happens when the response data or
     * its list is null.
     */
    fun getDeCompressVideoMaterial(pageNum: Int, success: (ArrayList<DeCompressVideoMaterial>) -> Unit) {
        aIApi {
            val bean = getDeCompressVideoMaterial(300, pageNum).data
            bean?.run {
                bean.list?.run {
                    // The list is recreated only when null or empty, so pages keep appending
                    // across calls.
                    if (deCompressVideoMaterialList.isNullOrEmpty()) {
                        deCompressVideoMaterialList = ArrayList()
                    }
                    deCompressVideoMaterialList?.addAll(this)
                    success.invoke(deCompressVideoMaterialList!!)
                }
            }
        }
    }

    /*
    超分倍率尺寸
     */
    var cw = 0
    /**
     * Set together by calculateSize and read by createVideo right after it: cw/ch is the even crop
     * size, tw/th the target frame, sw/sh the source scaled into that frame.
     */
    var ch = 0
    var tw = 0
    var th = 0
    var sw = 0
    var sh = 0
    /**
     * Derives the three sizes for the final compose step; scale.size.desc must be two integers
     * joined by a colon. Example: a 1920x1080 material with 9:16 gives a crop of 9/16*1080 =
     * 607.5, truncated to 607 and bumped to even 608, by 1080. The ratio matches 9:16, so the
     * target is 512x910. The landscape source scales to width 512 and height 1080*512/1920 = 288.
     */
    fun calculateSize(scale: DeCompressVideoSetting, material: DeCompressVideoMaterial) {
        val ow = material.width
        val oh = material.height
        //裁切尺寸
        var w: Int
        var h: Int
        val ratio = scale.size.desc.split(":")
        val vw = ratio[0].toInt()
        val vh = ratio[1].toInt()
        // The crop keeps the source's shorter side and cuts the longer side to the chosen ratio.
        if (ow > oh) {
            w = (vw * 1.0f / vh * oh).toInt()
            h = oh
        } else {
            h = (vh * 1.0f / vw * ow).toInt()
            w = ow
        }
        // Odd sizes are rounded up to even, as yuv420 video encoding requires.
        if (w % 2 != 0) w += 1
        if (h % 2 != 0) h += 1
        //目标尺寸
        var tw: Int
        var th: Int
        val targetRatio = vw * 1.0f / vh
        val targetValue = targetRatio.toDouble()
        //最终尺寸
        var sw: Int
        var sh: Int
        // Known ratios are matched with a 0.001 tolerance because float division rarely lands
        // exactly; any other ratio falls back to the 910x512 landscape frame.
        if (abs(targetValue - 16.0 / 9) < 0.001) {
            tw = 910
            th = 512
        } else if (abs(targetValue - 9.0 / 16) < 0.001) {
            tw = 512
            th = 910
        } else if (abs(targetValue - 4.0 / 3) < 0.001) {
            tw = 684
            th = 512
        } else if (abs(targetValue - 3.0 / 4) < 0.001) {
            tw = 512
            th = 684
        } else if (abs(targetValue - 1) < 0.001) {
            tw = 512
            th = 512
        } else {
            tw = 910
            th = 512
        }
        // The local tw, th, sw and sh shadow the fields, which are only assigned at the end. The
        // source is fitted to the target by its longer side, keeping its aspect ratio.
        if (ow > oh) {
            sh = (oh * tw * 1.0f / ow).toInt()
            sw = tw
        } else {
            sw = (ow * th * 1.0f / oh).toInt()
            sh = th
        }
        this.cw = w
        this.ch = h
        this.tw = tw
        this.th = th
        this.sw = sw
        this.sh = sh
    }

    /**
     * All slices share one ASS file per task; the first slice writes it and later slices append.
     */
    fun getCaptionCachePath(taskId: Long): String {
        return "$cacheRoot/$taskId/caption/captionCache.ass"
    }

    fun getDeCompressFinalVideoPath(taskId: Long): String {
        return "$cacheRoot/$taskId/finalVideo.mp4"
    }

    /**
     * Voice track produced by concatenating the clips named in the list file below.
     */
    fun getVoicedstAudioCachePath(taskId: Long): String {
        return "$cacheRoot/$taskId/audio/dst.wav"
    }

    /**
     * List of per-slice audio paths, extended through MultiDownloadManager.writeMaterialData and
     * read by the audio concat step.
     */
    fun getVoiceAudioCachePathList(taskId: Long): String {
        return "$cacheRoot/$taskId/audio/audio.txt"
    }

    /**
     * Unlike the other path helpers, which only build strings, this one also creates the audio
     * directory.
     */
    fun getVoiceAudioCachePath(taskId: Long, index: Int): String {
        FileUtils.createOrExistsDir("$cacheRoot/$taskId/audio")
        return "$cacheRoot/$taskId/audio/$index.wav"
    }

    fun getMaterialCachePath(taskId: Long): String {
        return "$cacheRoot/$taskId/videoCache/region"
    }

    /**
     * Produces one TTS clip and its captions per slice, in slice order. Returns false after
     * reporting the first slice that fails. Returns true with an empty map when there are no
     * slices, and createVideo then computes zero chunks.
     */
    suspend fun genenrateVoicesAndCaptionsMicro(activity: Activity, voice: AiVoiceConfig, submitResp: DeCompressVideoSubmitResp): Boolean {
        // A fresh map per run, so caption offsets and the chunk count come only from this task's
        // slices.
        audioTimeHashMap = HashMap()
        val content = submitResp.slices ?: return true
        for ((index, item) in content.withIndex()) {
            val path = getVoiceAudioCachePath(submitResp.id, index)
            val captionPath = getCaptionCachePath(submitResp.id)
            // An existing audio file skips TTS and also the list and caption entries for this
            // index; its duration is read from the file.
            if (FileUtils.isFileExists(path)) {
                audioTimeHashMap!![index] = Medias.getDurationMp(path)
                continue
            }
            // Subtitles are requested so that result.frontend carries per-word timings for the
            // caption file.
            val result = ttsProvider.textToSpeech(speechRate = voice.speed,
                voiceActor = voice.voiceCode, content = item, audioFilePath = path,
                withSubtitls = true) ?: run {
                showLogToast(submitResp.id, false, "第${index + 1}段音频识别失败")
                return false
            }
            if (!FileUtils.isFileExists(result.audio)) {
                showLogToast(submitResp.id, false, "第${index + 1}段音频保存失败")
                return false
            }
            // The list entry is added only after the file is confirmed to exist, so the concat
            // step lists only saved clips.
            MultiDownloadManager.writeMaterialData(getVoiceAudioCachePathList(submitResp.id), path)
            val words = result.frontend
            // With index != 0 the first slice overwrites the caption file with a header and later
            // ones append. The offset is the sum of durations already in the map, meaning the
            // earlier slices, because this slice's duration is stored only after the call.
            if (words == null || !createCaptionFile(words, captionPath, index != 0)) {
                showLogToast(submitResp.id, false, "第${index + 1}段字幕保存失败")
                return false
            }
            audioTimeHashMap!![index] = result.duration
        }
        return true
    }

    /**
     * Formats seconds as HH:MM:SS.cc, with the fraction truncated to hundredths. Example: 3725.456
     * gives s = 3725, which is 1 hour, 2 minutes and 5 seconds, plus 45 hundredths, so
     * 01:02:05.45.
     */
    fun formatTimeFromSeconds(seconds: Float): String {
        val s = floor(seconds).toInt()
        val hours = s / 3600
        val minutes = (s % 3600) / 60
        val remainingSeconds = s % 60
        val milliseconds = ((seconds - s) * 100).toInt()
        return String.format("%02d:%02d:%02d.%02d", hours, minutes, remainingSeconds, milliseconds)
    }

    /**
     * Writes ASS dialogue lines for one slice, shifted by the durations of earlier slices so
     * captions line up on the joined audio track. Returns the write result; an empty word list
     * adds no dialogue lines.
     */
    fun createCaptionFile(wordsList: ArrayList<TextData>, filePath: String, append: Boolean): Boolean {
        // 第一步：计算累积时长
        var accumulatedDuration = 0L
        if (append) {
            audioTimeHashMap!!.entries.forEach {
                accumulatedDuration += it.value
            }
        }

        // Converts milliseconds to seconds, the unit the word timings are added in.
        val duration = accumulatedDuration * 1.0f / 1000

        // 用于存储所有字幕条目的列表
        val subtitleList = mutableListOf<SubtitleBean>()

        // 字幕分段相关变量
        var currentSegment = StringBuilder()
        var segmentStartTime = ""

        // 第二步：处理所有字幕节点
        wordsList.forEachIndexed { index, node ->
            val isFirstInSegment = index % 10 == 0

            // 如果是新段落的开始，记录开始时间
            if (isFirstInSegment) {
                segmentStartTime = formatTimeFromSeconds(node.start_time + duration)
                currentSegment.clear()
            }

            // 累积文字
            currentSegment.append(node.word)

            // 结束当前段落
            if (index == wordsList.lastIndex || index % 10 == 9) {
                // A line closes at every tenth word or at the last word, so 23 words give lines
                // for words 0–9, 10–19 and 20–22. Each line starts at its first word's start and
                // ends at its last word's end.
                val segmentEndTime = formatTimeFromSeconds(node.end_time + duration)
                subtitleList.add(
                    SubtitleBean(
                        words = currentSegment.toString(),
                        start_time = segmentStartTime,
                        end_time = segmentEndTime
                    )
                )
            }
        }

        // 第三步：生成ASS格式的字符串
        var content = if (!append) {
            "[Script Info]\n" +
                    "; Script generated by FFmpeg/Lavc60.27.100\n" +
                    "ScriptType: v4.00+\n" +
                    "PlayResX: 384\n" +
                    "PlayResY: 288\n" +
                    "ScaledBorderAndShadow: yes\n" +
                    "YCbCr Matrix: None\n" +
                    "\n" +
                    "[V4+ Styles]\n" +
                    "Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n" +
                    "Style: Default,Roboto-Regular,16,&Hffffff,&Hffffff,&H0,&H0,0,0,0,0,100,100,0,0,1,1,0,2,10,10,10,1\n" +
                    "\n" +
                    "[Events]\n" +
                    "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
        } else ""
        // Only the first slice gets the script info, style and event format header. Appended
        // slices add dialogue lines only and are written with append set, so earlier content
        // stays.
        subtitleList.forEach { subtitle ->
            content += "Dialogue: 0," + subtitle.start_time + "," + subtitle.end_time + ",Default,,0,0,0,," + subtitle.words + "\n"
        }
        return FileIOUtils.writeFileFromString(filePath, content, append)
    }

    /*
    生成视频素材
     */
    fun createVideo(submitResp: DeCompressVideoSubmitResp, activity: AppCompatActivity, scale: DeCompressVideoSetting, material: DeCompressVideoMaterial) {
        // Each stage starts the next from its success callback; each failure branch reports
        // through showLogToast and stops there. Progress texts reach loadingEvent through
        // updateLogToast.
        updateLogToast("正在生成素材请稍等，\n请不要锁屏或切后台等操作")
        viewModelScope.launch(Dispatchers.IO) {
            //先检查mp4是不是已经生成
            if (FileUtils.isFileExists(getDeCompressFinalVideoPath(submitResp.id))) {
                ToastUtils.showShort("保存成功")
                // Nothing is regenerated or reported to the server in this case.
                return@launch
            }
            updateLogToast("正在生成语音素材，\n请不要锁屏或切后台等操作")
            // Stops here when a slice failed, since the failure has already been reported.
            if (!genenrateVoicesAndCaptionsMicro(activity, voiceConfig.value ?: AiVoiceConfig(), submitResp)) {
                return@launch
            }
            updateLogToast("正在下载视频素材，\n请不要锁屏或切后台等操作")
            //素材分片下载
            val q = 2000L
            var totalDuration = 0L
            audioTimeHashMap!!.entries.forEach {
                totalDuration += it.value
            }
            val size = if (totalDuration % q > 0) (totalDuration / q) + 1 else totalDuration / q

            // MultiDownloadManager calls this with the downloaded material path; only its success
            // branch starts the ffmpeg chain.
            val download = object : MaterialDownloadCallback {
                override fun callback(success: Boolean, path: String?) {
                    if (success) {
                        // Output of the material stitching step, which the final compose step
                        // takes as its video input.
                        val excuteOut = getMaterialCachePath(submitResp.id) + "material.mp4"
                        FfmpegTools.generatedecompressmaterial(activity, path, excuteOut, object : MovieGeneratorProgressCallback() {
                            override fun onBegin() {}
                            override fun onProgress(progress: Float) {}
                            override fun onFail(errorCode: Int) {
                                showLogToast(submitResp.id, false, "素材视频拼接失败")
                            }

                            override fun onFinish(file: File?, progress: Float) {
                                //提示开始合成语音...
                                updateLogToast("正在生成视频，\n请不要锁屏或切后台等操作")
                                // Joins the clips named in the audio list file into dst.wav.
                                FfmpegTools.generatedecompressAudiomaterial(
                                    activity,
                                    getVoiceAudioCachePathList(submitResp.id),
                                    getVoicedstAudioCachePath(submitResp.id),
                                    object : MovieGeneratorProgressCallback() {
                                        override fun onBegin() {}
                                        override fun onProgress(progress: Float) {}
                                        override fun onFail(errorCode: Int) {
                                            showLogToast(submitResp.id, false, "素材音频拼接失败请重试")
                                        }

                                        override fun onFinish(file: File?, progress: Float) {
                                            // Runs right before its six fields are passed on, so
                                            // they reflect this scale and material.
                                            calculateSize(scale, material)
                                            // Composes the stitched material with the voice track,
                                            // burning in the caption file only when showCaption is
                                            // true, using the crop, target and scaled sizes.
                                            FfmpegTools.generateDeCompressResult(activity,
                                                excuteOut,
                                                getVoicedstAudioCachePath(submitResp.id),
                                                getDeCompressFinalVideoPath(submitResp.id),
                                                scale.showCaption == true,
                                                getCaptionCachePath(submitResp.id),
                                                cw, ch, tw, th, sw, sh,
                                                object : MovieGeneratorProgressCallback() {
                                                    override fun onBegin() {}
                                                    override fun onProgress(progress: Float) {}
                                                    override fun onFail(errorCode: Int) {
                                                        showLogToast(submitResp.id, false, "视频合成失败请重试")
                                                    }

                                                    override fun onFinish(file: File?, progress: Float) {
                                                        //保存相册
                                                        editorProvider.savaToAlbum(
                                                            getDeCompressFinalVideoPath(submitResp.id),
                                                            true,
                                                            null
                                                        ) {
                                                            workfinish(it, submitResp.id, activity)
                                                        }
                                                    }
                                                },
                                            )
                                        }
                                    })
                            }
                        })
                    } else {
                        showLogToast(submitResp.id, false, "素材视频下载失败")
                    }
                }
            }

            //素材分片下载
            MultiDownloadManager(size.toInt(), material, submitResp, download).download()
        }
    }

    /**
     * Code 1 reports success without a toast and shows a dialog whose confirm button finishes the
     * activity. Any other code shows a toast for the failure and reports it.
     */
    fun workfinish(code: Int, id: Long, act: AppCompatActivity) {
        val msg = if (code == 1) {
            "视频保存成功,请前往相册查看"
        } else {
            "视频保存失败"
        }
        showLogToast(id, code == 1, msg, code != 1)
        if (code == 1) {
            act.run {
                CommonAlertDialog.show(supportFragmentManager) {
                    setMsg(msg)
                    setConfirm("确定") {
                        finish()
                    }
                }
            }
        }
    }
    
    /**
     * Shows loading, posts the task, and starts createVideo with the returned task. Only
     * HttpExceptions with code 10007, 10008 or 10009 and a non-null message reach fail. onFinally
     * ends the loading state either way.
     */
    fun submit(text: String, material: DeCompressVideoMaterial, scale: DeCompressVideoSetting, activity: AppCompatActivity, fail: (String, String) -> Unit) {
        loadingEvent.value = true.event()
        aIApi(onError = {
            if (this is HttpException) {
                val errorMsg = this.baseBean.message
                if ((this.baseBean.code == "10007" || this.baseBean.code == "10008" || this.baseBean.code == "10009") && errorMsg != null) {
                    fail.invoke(this.baseBean.code, errorMsg)
                }
            }
        }, onFinally = {
            loadingEvent.value = false.event()
        }) {
            val json = JsonBody().apply {
                // The timestamp suffix gives each submission its own name.
                putParam("name", "解压视频" + System.currentTimeMillis())
                putParam("content", text)
                putParam("materialId", material.id)
                putParam("showCaption", scale.showCaption)
                putParam("videoScale", scale.size?.desc)
            }
            val create = submitDeCompressVideo(json).data
            
            // Nothing further happens when the response data is null.
            create?.run {
                createVideo(this, activity, scale, material)
            }
        }
    }

    /**
     * Hops to Main so that the IO coroutine and the ffmpeg callbacks can call it. It ends loading,
     * optionally shows a toast and reports the status to the server.
     */
    fun showLogToast(curNovelTaskId: Long, success: Boolean, log: String, showToast: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingEvent.value = false.event()
            if (showToast) {
                MyToast.showShort(log)
            }
            reportAiDeCompressVideoCreateStatus(curNovelTaskId, success, log)
        }
    }

    /**
     * Sets the loading event to progress text instead of a boolean.
     */
    fun updateLogToast(log: String) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingEvent.value = log.event()
        }
    }

    /**
     * Status 1 means success and 2 failure; the log text is sent only on failure.
     */
    fun reportAiDeCompressVideoCreateStatus(taskId: Long, success: Boolean, logInfo: String) {
        aIApi(onFinally = {}) {
            val json = JsonBody().apply {
                putParam("id", taskId)
                putParam("status", if (success) 1 else 2)
                if (!success) putParam("log", logInfo)
            }
            val bean = reportAiDeCompressVideoState(json)
        }
    }
}
