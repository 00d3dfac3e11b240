/*
 * Rebuilds a saved video-composition task from its draft JSON and local files, then renders it
 * into one MP4 and opens a preview of the result. initView checks the task id, draft, background
 * and, for type 2, the mask file. It then places the background on the main timeline. For type 2
 * it also builds a separate mask timeline and nests it into the main one. Every path then reaches
 * setupHumanClip: directly if the human video is on disk, otherwise after downloading it. From
 * there loadSubtitles, addCaptions, startCompile and openPreview run in that order, sharing the
 * lazily created timelines and the tracks fetched from them by index.
 */
package com.calvirix.digital_human.ui

import android.graphics.Color
import android.graphics.PointF
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.Medias
import com.calvirix.common.tools.download.CallBackUtil
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.common.ui.BaseActivity
import com.calvirix.digital_human.R
import com.calvirix.digital_human.bean.ColorBean
import com.calvirix.digital_human.bean.Draft
import com.calvirix.digital_human.bean.Subtitle
import com.calvirix.digital_human.databinding.DigitalHumanActDigitalHumanBinding
import com.calvirix.digital_human.net.digitalHumanApi
import com.calvirix.digital_human.utils.DigitalHumanUtils
import com.calvirix.digital_human.utils.FileManager
import com.calvirix.digital_human.utils.ResourceUtils
import com.calvirix.digital_human.utils.UploadUtils
import com.calvirix.digital_human.vm.LoadingViewModel
import com.calvirix.digital_human.widget.MaskVideoClipFx
import com.calvirix.digital_human.widget.VideoPreviewWidget
import com.calvirix.meishe.MeisheHelper
import com.calvirix.meishe.TimelineHelper
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack
import kotlinx.coroutines.delay
import okhttp3.Call
import java.io.File

/**
 * 合成页面
 *
 */
class ComposeActivity : BaseActivity<DigitalHumanActDigitalHumanBinding>() {

    /**
     * Receives the percentage values reported by the compile callback in startCompile.
     */
    private val loadingViewModel by viewModels<LoadingViewModel>()

    /**
     * 普通合成时间线
     */
    private val timeline: NvsTimeline by lazy {
        // The three tracks are fetched by position below: index 0 holds the background, 1 the
        // human clip and 2 the nested mask timeline, so the append order must match those getters.
        TimelineHelper.createTimeline(720, 1280, 30).apply {
            appendVideoTrack()
            appendVideoTrack()
            appendVideoTrack()
        }
    }

    /**
     * 口罩合成时间线
     */
    private val maskTimeline: NvsTimeline by lazy {
        // Same size and frame rate as the main timeline; track 0 carries a black image and track 1
        // the mask video.
        TimelineHelper.createTimeline(720, 1280, 30).apply {
            appendVideoTrack()
            appendVideoTrack()
        }
    }

    private val bgTrack: NvsVideoTrack by lazy {
        timeline.getVideoTrackByIndex(0)
    }

    private val humanTrack: NvsVideoTrack by lazy {
        timeline.getVideoTrackByIndex(1)
    }

    // 主时间线上承载口罩时间线的轨道
    private val mainMaskTrack: NvsVideoTrack by lazy {
        timeline.getVideoTrackByIndex(2)
    }

    private val maskBgTrack: NvsVideoTrack by lazy {
        maskTimeline.getVideoTrackByIndex(0)
    }

    private val maskTrack: NvsVideoTrack by lazy {
        maskTimeline.getVideoTrackByIndex(1)
    }

    /**
     * A missing extra becomes an empty string, which initView rejects as blank before any file
     * lookup.
     */
    private val taskId: String by lazy {
        intent.getStringExtra(ARG_STR_TASK_ID) ?: ""
    }

    /**
     * Bound to the main timeline; initView sets maskLineY on it before any clip is initialised.
     */
    private val digitalHumanUtils: DigitalHumanUtils by lazy {
        DigitalHumanUtils(timeline)
    }

    /**
     * The checks run in order, and each failure shows a toast and finishes before any clip is
     * appended, so a rejected task never touches the timelines.
     */
    override fun initView() {
        if (taskId.isBlank()) {
            ToastUtils.showLong("任务id不能为空")
            finish()
            return
        }
        val draftFile = FileManager.getDraftFile(taskId)
        if (!draftFile.exists()) {
            ToastUtils.showLong("数据丢失，请重新制作")
            finish()
            return
        }

        // Read or parse exceptions become null, and a null result from Gson ends in the same error
        // branch.
        val draft = kotlin.runCatching {
            Gson().fromJson(draftFile.readText(), Draft::class.java)
        }.getOrNull() ?: run {
            ToastUtils.showLong("数据解析异常，请重新制作")
            finish()
            return
        }

        val taskBgFile = FileManager.getTaskBgFile(taskId)
        if (!taskBgFile.exists()) {
            ToastUtils.showLong("背景资源丢失，请重新制作")
            finish()
            return
        }
        val taskMaskFile = FileManager.getTaskMaskFile(taskId)
        // The mask file is required only for type 2 drafts; other types ignore it.
        if (draft.type == 2 && !taskMaskFile.exists()) {
            ToastUtils.showLong("溶图资源丢失，请重新制作")
            finish()
            return
        }
        setLoadingDialog(true)

        digitalHumanUtils.maskLineY = draft.maskLineY

        // 背景
        val bgClip = bgTrack.appendClip(taskBgFile.absolutePath)
        val bgWidget = VideoPreviewWidget(bgClip, timeline)
        digitalHumanUtils.initImageClip(bgClip)
        bgWidget.translate(draft.bgTransform.transX, draft.bgTransform.transY)
        bgWidget.scale(draft.bgTransform.scale)

        binding.liveWindow.fillMode = 1
        // The timeline is connected to the preview window before the mask effect, which uses the
        // same window, is applied.
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)


        // 口罩轨道
        if (draft.type == 2) {
            // The mask timeline is backed by a black image so the mask video sits on a solid base.
            val maskBgClip = maskBgTrack.appendClip(ResourceUtils.blackImagePath)
            val maskBgWidget = VideoPreviewWidget(maskBgClip, maskTimeline)
            digitalHumanUtils.initImageClip(maskBgClip)
            digitalHumanUtils.initMaskBgTransform(maskBgWidget)
            // Zero gain on both channels mutes the mask video's audio, so only the main tracks are
            // heard.
            maskTrack.setVolumeGain(0f, 0f)
            val maskClip = maskTrack.appendClip(taskMaskFile.absolutePath)
            val maskWidget = VideoPreviewWidget(maskClip, timeline)
            maskWidget.translate(draft.maskTransform.transX, draft.maskTransform.transY)
            maskWidget.scale(draft.maskTransform.scale)

            // 延迟一定时间设置处理特效，确保视频组件先加载
            binding.liveWindow.postDelayed({
                applyMaskEffect(this, draft)
            }, 300)
        } else {
            if (!FileManager.getHumanFile(taskId).exists()) {
                downloadHumanVideo(taskId, draft)
            } else {
                setupHumanClip(draft)
            }
        }


    }

    /**
     * Both timelines are detached from the shared streaming context before the global context is
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        NvsStreamingContext.getInstance().removeTimeline(maskTimeline)
        NvsStreamingContext.getInstance().removeTimeline(timeline)
        MeisheHelper.clearGlobalContext()
    }

    // 设置口罩效果
    private fun applyMaskEffect(activity: ComposeActivity, draft: Draft) {
        // The whole mask timeline becomes a single clip on track 2 of the main timeline, and the
        // widget and effect below act on that clip.
        val timelineMask = activity.mainMaskTrack.appendTimelineClip(activity.maskTimeline)
        val maskFx = MaskVideoClipFx(
            timelineMask,
            activity.timeline,
            activity.binding.liveWindow
        )
        val windowMask = VideoPreviewWidget(
            timelineMask,
            activity.timeline,
            720,
            1280
        )
        // The nested clip is placed with its own saved transform; for the 720x1280 timeline the
        // mask call below then receives 1280 * 0.05 = 64.
        windowMask.translate(draft.maskTimelineTransform.transX, draft.maskTimelineTransform.transY)
        windowMask.scale(draft.maskTimelineTransform.scale)

        // 口罩高度是视频高度的5%
        maskFx.mask(activity.timeline.videoRes.imageHeight * 0.05F)

        // The same download-or-load decision as initView's non-mask branch, so both paths continue
        // identically from here.
        if (!FileManager.getHumanFile(activity.taskId).exists()) {
            activity.downloadHumanVideo(activity.taskId, draft)
        } else {
            activity.setupHumanClip(draft)
        }
    }

    // 下载数字人文件
    private fun downloadHumanVideo(taskId: String, draft: Draft) {
        // A missing task detail or result URL throws inside this block, and the download is not
        // started.
        digitalHumanApi {
            val taskDir = FileManager.getTaskDir(taskId)
            val resp = getTaskDetail(taskId)?.data ?: throw IllegalArgumentException("数据异常")
            val url = resp.resultUrl ?: throw IllegalArgumentException("数据异常")
            // The file is fetched under a temporary name and renamed to human.mp4 only on a
            // non-null response, so a failed download does not leave a file with the final name.
            val tmp = File(taskDir, "human-tmp.mp4")
            OkhttpUtil.okHttpDownloadFile(url, object : CallBackUtil.CallBackFile(tmp.parent, tmp.name) {
                override fun onFailure(call: Call?, e: Exception?) {
                    ToastUtils.showLong("数字人资源读取失败")
                    finish()
                }

                // A null file is treated the same as a network failure: toast and close.
                override fun onResponse(response: File?) {
                    if (response == null) {
                        ToastUtils.showLong("数字人资源读取失败")
                        finish()
                        return
                    }
                    FileUtils.rename(tmp, "human.mp4")
                    setupHumanClip(draft)
                }

            })
        }

    }

    /**
     * Adds the human clip and then aligns every other layer's length to it, so the composition
     * ends when the human video ends.
     */
    private fun setupHumanClip(draft: Draft) {
        val humanFile = FileManager.getHumanFile(taskId)

        // 数字人
        val humanClip = humanTrack.appendClip(humanFile.absolutePath)
        val humanWidget = VideoPreviewWidget(humanClip, timeline)
        humanWidget.translate(draft.humanTransform.transX, draft.humanTransform.transY)
        humanWidget.scale(draft.humanTransform.scale)
        // Passes this green as the key colour for the human clip.
        DigitalHumanUtils.keyingClip(humanClip, Color.parseColor("#00A100"))


        // 背景时长与数字人对齐
        bgTrack.getClipByIndex(0)?.changeTrimOutPoint(humanClip.trimOut, true)

        if (draft.type == 2) {
            maskBgTrack.getClipByIndex(0)?.changeTrimOutPoint(humanClip.trimOut, true)
            // The mask video and the nested mask timeline both get the human clip's out point,
            // with their wrap mode set first.
            maskTrack.getClipByIndex(0).let {
                it.clipWrapMode = 2
                it.changeTrimOutPoint(humanClip.trimOut, true)
            }
            mainMaskTrack.getClipByIndex(0)?.let {
                it.clipWrapMode = 2
                it.changeTrimOutPoint(humanClip.trimOut, true)
            }

        }

        // Captions are loaded only after all clips are in place, because addCaptions immediately
        // starts compiling.
        loadSubtitles(humanFile, draft)
    }

    /**
     * Uses cached caption JSON when it exists; otherwise it extracts the audio, uploads it and
     * polls a speech-to-text task.
     */
    private fun loadSubtitles(humanVideoFile: File, draft: Draft) {
        val subtitleFile = FileManager.getSubtitleFile(taskId)
        if (!subtitleFile.exists()) {
            digitalHumanApi {
                // 本地分离音频
                val tmp = File(FileManager.tempCacheDir, System.currentTimeMillis().toString() + ".mp3")
                val ok = Medias.extractAudio(humanVideoFile.absolutePath, tmp.absolutePath)
                // If audio extraction fails, compiling continues without captions instead of
                // closing the screen.
                if (!ok) {
                    addCaptions(emptyList(), draft)
                    return@digitalHumanApi
                }
                val result = UploadUtils.upload(tmp.absolutePath) ?: run {
                    ToastUtils.showLong("上传音频失败，请检查您的网络连接")
                    finish()
                    return@digitalHumanApi
                }

                val requestBody = JsonBody().also {
                    it.putParam("audioKey", result.key)
                }

                val task = audio2Text(requestBody)?.data ?: run {
                    ToastUtils.showLong("解析字幕失败，请检查您的网络连接")
                    finish()
                    return@digitalHumanApi
                }

                // Starts empty, so if polling never reaches status 4 the video still compiles,
                // just without captions.
                var subtitles: List<Subtitle>? = emptyList()

                // 最多轮询 10 次，状态 >= 4 时结束
                for (index in 1..10) {
                    // Each attempt waits first, so the first query comes 3 s after submission and
                    // all ten attempts wait 30 s in total.
                    delay(3000)
                    val translation = getAudio2Text(task.id)
                    // A missing response still uses up one of the ten attempts.
                    val data = translation?.data ?: continue
                    if (data.status == 4) {
                        val translationJson = data.oriRoleCaption ?: "[]"
                        subtitles = Gson().fromJson<List<Subtitle>>(
                            translationJson,
                            object : TypeToken<List<Subtitle>>() {}.type
                        )
                        // Only a non-empty result is cached, so an empty transcription is
                        // requested again on a later run.
                        if (translationJson != "[]") {
                            subtitleFile.writeText(translationJson)
                        }
                    }
                    // Statuses above 4 also end polling, but without parsing any captions.
                    if (data.status >= 4) {
                        break
                    }
                }

                addCaptions(subtitles, draft)
            }
        } else {
            // A corrupt cache file falls back to an empty list; a null from Gson is handled by
            // orEmpty in addCaptions.
            val subtitles: List<Subtitle>? = kotlin.runCatching {
                Gson().fromJson<List<Subtitle>>(
                    subtitleFile.readText(),
                    object : TypeToken<List<Subtitle>>() {}.type
                )
            }.getOrDefault(emptyList())

            addCaptions(subtitles, draft)
        }
    }

    // 添加字幕
    private fun addCaptions(subtitles: List<Subtitle>?, draft: Draft) {
        val nvsSubtitles = subtitles.orEmpty()

        // bg and ed are scaled by 1000: bg 1500 and ed 4000 give an in-point of 1,500,000 and a
        // duration of 2,500,000.
        nvsSubtitles.forEach { styleSub ->
            val style = timeline.addModularCaption(
                styleSub.rt,
                styleSub.bg * 1000L,
                (styleSub.ed - styleSub.bg) * 1000L
            )
            style.translateCaption(PointF(draft.captionTransform.transX, draft.captionTransform.transY))
            style.scaleX = draft.captionTransform.scale
            style.scaleY = draft.captionTransform.scale
            // The draft's separate alpha overrides whatever alpha the stored colour carried.
            val colorBean = ColorBean(draft.captionDraft.color)
            colorBean.a = draft.captionDraft.alpha
            style.setTextColor(colorBean.nvsColor)
            style.setFontSize(draft.captionDraft.fontSize)
            style.setBold(draft.captionDraft.isBold)
            style.setItalic(draft.captionDraft.isItalic)
            style.setUnderline(draft.captionDraft.isUnderline)
        }

        // Compiling starts whether or not any captions were added.
        startCompile()
    }

    private fun startCompile() {
        val loading = LoadingDialog()
        loading.show(supportFragmentManager, "loading")
        // The output path is fixed, so each run overwrites the previous result.
        val outputFile = File(FileManager.tempCacheDir, "digital-human-compile.mp4")
        // The callback is cleared on both finish and failure, so it cannot fire for a later
        // compile on the shared context.
        NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileFinished(nvsTimeline: NvsTimeline) {
                openPreview(outputFile.absolutePath)
                NvsStreamingContext.getInstance().setCompileCallback(null)
                loading.dismissAllowingStateLoss()
            }

            override fun onCompileFailed(nvsTimeline: NvsTimeline) {
                NvsStreamingContext.getInstance().setCompileCallback(null)
                loading.dismissAllowingStateLoss()
                ToastUtils.showLong("合成失败")
            }

            override fun onCompileProgress(nvsTimeline: NvsTimeline, progress: Int) {
                loadingViewModel.compileProgress.value = progress
            }

        })
        // The output height is taken from the timeline, 1280 here.
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.videoRes.imageHeight)
        NvsStreamingContext.getInstance().compileTimeline(
            timeline, 0L, timeline.duration, outputFile.absolutePath,
            256, 2, null,
            0
        )
    }

    /**
     * finishTask is launched without waiting for its result; navigation and finish happen
     * immediately.
     */
    private fun openPreview(videoPath: String) {
        digitalHumanApi {
            finishTask(taskId)
        }
        toActivity(VideoPreviewActivity::class.java, bundleOf("videoPath" to videoPath))
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.digital_human_act_digital_human
    }

    companion object {
        /**
         * Intent extra key that carries the task id read by taskId.
         */
        const val ARG_STR_TASK_ID = "id"
    }
}
