/*
 * Turns a saved task video into a re-created clip and then opens a preview of the result. initView
 * reads the task id and a JSON RecreationConfig from the intent, then builds a Meishe timeline
 * from the task's video. The timeline then gets duplication effects, optional captions, optional
 * text-to-speech dubbing and an optional regional blur, in that order. Subtitles come from speech
 * recognition and are cached per task as subtitle.json, so captions and dubbing share one
 * transcription. Compilation runs on the shared NvsStreamingContext through a callback that
 * reports progress, releases the timeline and either navigates to the preview or shows a failure
 * toast.
 */
package com.calvirix.video_recreation.ui

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.audio2text.Audio2TextInstance
import com.calvirix.audio2text.Subtitle
import com.calvirix.common.App
import com.calvirix.common.Medias
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.meishe.MeisheColor
import com.calvirix.meishe.TimelineHelper
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.ui.LoadingDialog
import com.calvirix.ui.vm.LoadingViewModel
import com.calvirix.video_recreation.R
import com.calvirix.video_recreation.bean.RecreationConfig
import com.calvirix.video_recreation.databinding.VideoRecreationActAfterCompileBinding
import com.calvirix.video_recreation.util.FileManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.launch
import java.io.File

/**
 * Every failure path shows a toast and finishes the activity, so the user never stays on a
 * half-built screen.
 */
class AfterCompileActivity : BaseActivity<VideoRecreationActAfterCompileBinding>() {
    companion object {
        const val ARG_STR_VIDEO = "video"
        /**
         * Holds a JSON-serialised RecreationConfig, which initView parses with Gson.
         */
        const val ARG_STR_CONFIG = "config"

        /**
         * The task id selects both the source video and the per-task cache directory for subtitles
         * and dub audio.
         */
        const val ARG_STR_ID = "id"
    }

    override fun getLayoutId(): Int = R.layout.video_recreation_act_after_compile

    /**
     * Receives compile progress from the streaming-context callback.
     */
    private val loadingViewModel by viewModels<LoadingViewModel>()
    private val ttsProvider by ModuleProviderLazy(TTSProvider::class.java)

    /**
     * A missing extra becomes an empty string, which initView treats as invalid input and answers
     * by finishing.
     */
    private val taskId by lazy { intent.getStringExtra(ARG_STR_ID) ?: "" }
    private val configJson by lazy { intent.getStringExtra(ARG_STR_CONFIG) ?: "" }

    override fun initView() {
        if (taskId.isEmpty() || configJson.isEmpty()) {
            ToastUtils.showLong("数据异常，无法合成")
            finish()
            return
        }
        // Malformed JSON is swallowed by runCatching and becomes null, handled just below.
        val config = runCatching { Gson().fromJson(configJson, RecreationConfig::class.java) }.getOrNull()
        if (config == null) {
            ToastUtils.showLong("配置信息异常")
            finish()
            return
        }
        // Launched in lifecycleScope, so the suspend transcription and text-to-speech calls are
        // cancelled with the activity.
        lifecycleScope.launch {
            val video = FileManager.getTaskVideo(taskId)
            setLoadingDialog(true)
            if (!video.exists()) {
                ToastUtils.showLong("原视频丢失，无法合成")
                finish()
                return@launch
            }

            runCatching {
                startDuplication(video.absolutePath, config)
            }.onFailure {
                it.printStackTrace()
                ToastUtils.showLong("合成异常")
                finish()
            }
        }
    }

    // Runs in the caller's coroutine, so a failure reaches the caller's onFailure ("合成异常").
    private suspend fun startDuplication(
        video: String,
        config: RecreationConfig
    ) {
        run launch@{
            // error() throws, so a null helper or timeline surfaces as the generic failure toast
            // in initView.
            val helper = TimelineHelper.createHelperByVideoSize(video, 30) ?: error("timeline helper unavailable")
            val timeline = helper.createTimeline() ?: error("timeline unavailable")
            DuplicationHelper.inflaterDup(
                video,
                timeline,
                config.singleDupId?.toIntOrNull(),
                config.multiDupIds
            )

            // On false, inflateSubtitleAndDub has already shown its own toast.
            if (!inflateSubtitleAndDub(video, timeline, config)) {
                finish()
                return@launch
            }

            applyDeSubtitleBlur(video, config.deSubtitleArea, timeline)

            setLoadingDialog(false)
            // Replaces the plain loading state with a dialog that stays up for the whole compile
            // and is dismissed by either callback.
            val dialog = LoadingDialog()
            dialog.show(supportFragmentManager, "loading")

            // The millisecond timestamp gives each compile its own output file in the temp cache
            // directory.
            val output = File(FileManager.getTempCacheDir(), "${System.currentTimeMillis()}.mp4").absolutePath

            // The callback is registered on the process-wide singleton, so both terminal callbacks
            // clear it and remove the timeline before anything else can compile.
            NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
                override fun onCompileProgress(nvsTimeline: NvsTimeline, progress: Int) {
                    loadingViewModel.compileProgress.value = progress
                }

                override fun onCompileFinished(nvsTimeline: NvsTimeline) {
                    navigateToPreview(output)

                    NvsStreamingContext.getInstance().setCompileCallback(null)
                    NvsStreamingContext.getInstance().removeTimeline(timeline)
                    dialog.dismissAllowingStateLoss()
                }

                override fun onCompileFailed(nvsTimeline: NvsTimeline) {
                    NvsStreamingContext.getInstance().setCompileCallback(null)
                    NvsStreamingContext.getInstance().removeTimeline(timeline)
                    dialog.dismissAllowingStateLoss()

                    ToastUtils.showLong("合成失败")
                }
            })
            // Keeps the compiled height equal to the timeline's own image height.
            NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.videoRes.imageHeight)
            NvsStreamingContext.getInstance().compileTimeline(
                timeline,
                0,
                timeline.duration,
                output,
                256,
                2,
                App.aigcMeta(taskId),
                0
            )
        }
    }

    private fun applyDeSubtitleBlur(srcVideo: String, deSubtitleArea: Rect, timeline: NvsTimeline) {
        // An empty rectangle means no region was chosen, so no blur is added.
        if (deSubtitleArea.isEmpty) return
        val avInfo = NvsStreamingContext.getAVInfoFromFile(srcVideo, 0)
        val srcWidth = avInfo.getVideoStreamDimension(0).width
        val srcHeight = avInfo.getVideoStreamDimension(0).height

        // Pixel coordinates are normalised against the source stream's size. For example, left 108
        // on a 1080-wide video gives 0.1.
        val left = deSubtitleArea.left / srcWidth.toFloat()
        val top = deSubtitleArea.top / srcHeight.toFloat()
        val right = deSubtitleArea.right / srcWidth.toFloat()
        val bottom = deSubtitleArea.bottom / srcHeight.toFloat()

        timeline.addBuiltinTimelineVideoFx(
            0,
            timeline.duration,
            "Gaussian Blur"
        ).apply {
            setRegional(true)
            // Maps the 0..1 values to the -1..1 range with y flipped, listing the corners
            // top-left, bottom-left, bottom-right, top-right. For example, top 0.8 gives
            // (1-0.8)*2-1 = -0.6 and bottom 0.9 gives -0.8.
            region = floatArrayOf(
                left * 2 - 1, (1 - top) * 2 - 1,
                left * 2 - 1, (1 - bottom) * 2 - 1,
                right * 2 - 1, (1 - bottom) * 2 - 1,
                right * 2 - 1, (1 - top) * 2 - 1
            )
            // Keeps a fixed feather width of 150 at the region's edge, so the blur fades out
            // instead of stopping sharply.
            setBooleanVal("Region Fixed Feather Width", true)
            setFloatVal("Radius", 200.0)
            regionalFeatherWidth = 150f
        }
    }

    private suspend fun inflateSubtitleAndDub(
        video: String,
        timeline: NvsTimeline,
        config: RecreationConfig
    ): Boolean {
        // 注入字幕
        var subtitleList = loadSubtitleCache()
        // The cache is loaded even when captions are off, so dubbing can reuse it. Only a missing
        // or unreadable cache triggers a new transcription, whose result is then saved.
        if (config.showCaption) {
            if (subtitleList == null) {
                subtitleList = convertVideoToText(video)
                if (subtitleList != null) saveSubtitleCache(subtitleList)
            }
            if (subtitleList == null) {
                ToastUtils.showLong("生成字幕失败，请检查您的网络环境是否正常")
                return false
            }
            applyCaptionStyles(subtitleList, timeline, config.captionStyle)
        }
        // 生成音频
        if (config.enableDub) {
            // Sets every original video track's gain to zero so only the dubbed audio is heard.
            repeat(timeline.videoTrackCount()) { timeline.getVideoTrackByIndex(it).setVolumeGain(0f,0f) }

            val audioTrack = timeline.appendAudioTrack()
            // Reuses the subtitles already loaded; otherwise it transcribes anew.
            val dubs = subtitleList ?: convertVideoToText(video)
            if (dubs == null) {
                ToastUtils.showLong("生成字幕失败，请检查您的网络环境是否正常")
                return false
            }
            saveSubtitleCache(dubs)
            // Each subtitle gets its own audio file named by its 1-based position. A non-empty
            // file already present is reused without calling text-to-speech.
            dubs.forEachIndexed { index, sub ->
                val audio = File(FileManager.getTaskCacheDir(taskId), "${index + 1}.mp3")
                if (audio.exists() && audio.length() > 0) {

                } else {
                    ttsProvider.textToSpeech(
                        voiceActor = config.dubVoiceActor,
                        content = sub.rt,
                        audioFilePath = audio.absolutePath
                    ) ?: run {
                        ToastUtils.showLong("音频生成失败")
                        return false
                    }
                }
                // The clip is placed at the subtitle's start value scaled by 1000, so a bg of 3
                // lands at 3000 on the timeline.
                audioTrack.addClip(audio.absolutePath, sub.bg * 1000)
            }
        }

        return true
    }

    private fun applyCaptionStyles(
        subtitleList: List<Subtitle>,
        timeline: NvsTimeline,
        captionStyleId: String
    ) {
        // Each caption spans from bg to ed, both scaled by 1000. For example, bg 2 and ed 5 give
        // start 2000 and duration 3000.
        subtitleList.forEach { sub ->
            val caption = timeline.addModularCaption(sub.rt, sub.bg * 1000L, (sub.ed - sub.bg) * 1000L)
            // 缩放
            caption.setScaleX(0.5f)
            caption.setScaleY(0.5f)
            // 平移: 将字幕移到视频底部
            val bounds = caption.boundingRectangleVertices
            // Moves the caption so that vertex 1 of its bounding rectangle lands at y =
            // -imageHeight/2. For example, with height 1920 and bounds[1].y = -100, desH is -860.
            val desH = -timeline.videoRes.imageHeight / 2F - bounds[1].y
            caption.translateCaption(PointF(0f, desH))

            // 应用样式
            when (captionStyleId) {
                "样式1" -> {
                    caption.textColor = MeisheColor(Color.parseColor("#FFFFFF")).nvsColor
                    caption.setDrawOutline(true)
                    caption.setOutlineColor(MeisheColor(Color.parseColor("#000000")).nvsColor)
                    caption.setOutlineWidth(16f)
                }

                "样式2" -> {
                    caption.textColor = MeisheColor(Color.parseColor("#FFFFFF")).nvsColor
                    caption.setDrawOutline(true)
                    caption.setOutlineColor(MeisheColor(Color.parseColor("#000000")).nvsColor)
                    caption.setOutlineWidth(8f)
                }

                "样式3" -> {
                    caption.textColor = MeisheColor(Color.BLACK).nvsColor
                }

                "样式4" -> {
                    caption.textColor = MeisheColor(Color.parseColor("#F0AD6C")).nvsColor
                    caption.setDrawOutline(true)
                    caption.setOutlineColor(MeisheColor(Color.BLACK).nvsColor)
                    caption.setOutlineWidth(16f)
                }

                "样式5" -> {
                    caption.textColor = MeisheColor(Color.WHITE).nvsColor
                    caption.setDrawOutline(true)
                    caption.setOutlineColor(MeisheColor(Color.parseColor("#FBA9A3")).nvsColor)
                    caption.setOutlineWidth(16f)
                }

                "样式6" -> {
                    caption.textColor = MeisheColor(Color.parseColor("#33DBF5")).nvsColor
                    caption.setDrawOutline(true)
                    caption.setOutlineColor(MeisheColor(Color.BLACK).nvsColor)
                    caption.setOutlineWidth(16f)
                }

                "样式7" -> {
                    caption.textColor = MeisheColor(Color.WHITE).nvsColor
                    caption.setDrawOutline(true)
                    caption.setOutlineColor(MeisheColor(Color.parseColor("#A89288")).nvsColor)
                    caption.setOutlineWidth(16f)
                }

                "样式8" -> {
                    caption.textColor = MeisheColor(Color.parseColor("#FECD06")).nvsColor
                    caption.setDrawOutline(true)
                    caption.setOutlineColor(MeisheColor(Color.BLACK).nvsColor)
                    caption.setOutlineWidth(16f)
                }
            }
        }
    }

    /**
     * Overwrites any earlier cache for the task.
     */
    private fun saveSubtitleCache(subtitleList: List<Subtitle>) {
        val cacheFile = File(FileManager.getTaskCacheDir(taskId), "subtitle.json")
        cacheFile.writeText(Gson().toJson(subtitleList))
    }

    private fun loadSubtitleCache(): List<Subtitle>? {
        val cacheFile = File(FileManager.getTaskCacheDir(taskId), "subtitle.json")
        // A missing file also has length 0, so it yields null and forces transcription.
        if (cacheFile.length() <= 0) return null
        // If parsing fails, the method returns null, so the caller transcribes again instead of
        // crashing.
        try {
            return Gson().fromJson(
                cacheFile.readText(),
                object : TypeToken<List<Subtitle>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private suspend fun convertVideoToText(video: String): List<Subtitle>? {
        // The extracted audio gets a timestamp-named file in the temp cache directory.
        val audio = File(FileManager.getTempCacheDir(), "${System.currentTimeMillis()}.mp3").absolutePath
        Medias.extractAudio(video, audio)

        // A null result is treated by callers as a transcription failure and shown as a
        // network-related toast.
        return Audio2TextInstance.suspendAudio2Text(audio)
    }

    private fun navigateToPreview(video: String) {
        // The compiled file's path is passed under "videoPath", and the activity finishes so that
        // Back does not return to a screen whose compile has already ended.
        toActivity(VideoPreviewActivity::class.java, bundleOf("videoPath" to video))
        finish()
    }
}
