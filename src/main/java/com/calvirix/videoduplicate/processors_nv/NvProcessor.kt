/*
 * Records per-clip state of a Meishe video track before an edit and reapplies it afterwards, and
 * also prepares timelines, exports them, downloads files and caches media info. processBefore
 * fills the list fields with each clip's volume, blur flag and the video clips that the content
 * and background audio clips sit on. processEnd uses those lists to restore background blur,
 * re-place content audio with speed matched to each video clip's new length while lowering the
 * clip's own sound, and rebuild looping background music over runs of clips. Nothing here clears
 * the lists, so a second processBefore on the same instance appends after the earlier entries.
 */
package com.calvirix.videoduplicate.processors_nv

import android.graphics.PointF
import android.graphics.RectF
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.architecture.base.application
import com.calvirix.common.tools.download.CallBackUtil
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.meishe.TimelineHelper
import com.calvirix.videoduplicate.MediaInfo
import com.calvirix.videoduplicate.getVideoInfo
import com.meicam.sdk.NvsAudioClip
import com.meicam.sdk.NvsAudioTrack
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineVideoFx
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoTrack
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import java.io.File
import kotlin.coroutines.resume

open class NvProcessor {

    /*****************************配置***********************************/
    fun setTimeline(outTimeline: NvsTimeline?, targetWidth: Int?, targetHeight: Int?, targetFps: Int?): NvsTimeline {
        // The given timeline is used as is; only when it is null is a new one built, and then all
        // three sizes must be positive or IllegalArgumentException is thrown.
        val timeline =
            outTimeline ?: run {
                if (targetWidth == null || targetWidth <= 0) throw IllegalArgumentException("timeline为null时，targetWidth不能为空或<=0")
                if (targetHeight == null || targetHeight <= 0) throw IllegalArgumentException("timeline为null时，targetHeight不能为空或<=0")
                if (targetFps == null || targetFps <= 0) throw IllegalArgumentException("timeline为null时，targetFps不能为空或<=0")
                TimelineHelper.createTimeline(targetWidth, targetHeight, targetFps)
            }
        // Only video track 0 is kept; counting down means each removal leaves the lower indexes
        // still to be removed unchanged, and with zero or one track the range is empty.
        val tracks = timeline.videoTrackCount()
        for (i in tracks - 1 downTo 1) {
            timeline.removeVideoTrack(i)
        }
        // 移除所有特效，除了模糊
        val fxList = mutableListOf<NvsTimelineVideoFx>()
        // Effects are gathered first and removed after the walk, so the chain followed by
        // getNextTimelineVideoFx is not changed mid-walk; Gaussian Blur survives, which is the
        // effect blurArea adds.
        var fx = timeline.firstTimelineVideoFx
        while (fx != null) {
            if (fx.builtinTimelineVideoFxName != "Gaussian Blur") {
                fxList.add(fx)
            }
            fx = timeline.getNextTimelineVideoFx(fx)
        }
        for (fx in fxList) {
            timeline.removeTimelineVideoFx(fx)
        }

        return timeline
    }

    /**
     * One entry per clip of the video track at processBefore time, by clip index; true when that
     * clip's Background Mode was Blur.
     */
    private val blurFlags = mutableListOf<Boolean>()

    /**
     * Left and right volume gain of each video clip, in clip order.
     */
    val volumeData = mutableListOf<PointF>()

    /**
     * For each clip on audio track 1, the index of the video clip holding its midpoint, or -1 when
     * none does.
     */
    private val audioIndexesInVideo = mutableListOf<Int>()
    /**
     * In and out point that video clip had at save time, paired by position with
     * audioIndexesInVideo; compared later with the clip's new length to get the stretch.
     */
    private val audioIndexRanges = mutableListOf<Pair<Long, Long>>()
    /**
     * Same mapping for the clips on audio track 0, the background music track.
     */
    private val backgroundAudioIndexes = mutableListOf<Int>()
    private val backgroundAudioRanges = mutableListOf<Pair<Long, Long>>()

    /*****************************预处理部分***********************************/

    private fun saveVolumeData(videoTrack: NvsVideoTrack) {
        for (i in 0 until videoTrack.clipCount) {
            val clip: NvsVideoClip = videoTrack.getClipByIndex(i)
            volumeData.add(
                PointF(
                    clip.volumeGain.leftVolume,
                    clip.volumeGain.rightVolume
                )
            )
        }
        LogUtils.d("saveVolumeData:$volumeData")
    }

    /**
     * Example: audio 2,000,000 to 4,000,000 µs has midpoint 3,000,000, inside a video clip
     * spanning 2,500,000 to 5,000,000, so that clip's index is returned; the comparisons are
     * strict, so a midpoint exactly on a clip boundary matches no clip and gives -1.
     */
    private fun findContainingClipIndex(audioClip: NvsAudioClip, videoTrack: NvsVideoTrack): Int {
        val audioMidPoint = (audioClip.inPoint + audioClip.outPoint) / 2
        for (i in 0 until videoTrack.clipCount) {
            val videoClip = videoTrack.getClipByIndex(i)
            if (videoClip.inPoint < audioMidPoint && videoClip.outPoint > audioMidPoint) {
                return i
            }
        }
        return -1
    }

    /**
     * Audio track 1 holds the content audio; with no timeline or a missing track nothing is
     * recorded.
     */
    private fun saveAudioIndexesInVideoTrack(timeline: NvsTimeline?) {
        if (timeline == null) return
        val audioVideoTrack: NvsAudioTrack = timeline.getAudioTrackByIndex(1) ?: return
        val videoTrack: NvsVideoTrack = timeline.getVideoTrackByIndex(0) ?: return
        for (i in 0 until audioVideoTrack.clipCount) {
            val audioClip: NvsAudioClip = audioVideoTrack.getClipByIndex(i)
            val clipIndex = findContainingClipIndex(audioClip, videoTrack)
            audioIndexesInVideo.add(clipIndex)
            // When no clip comes back for clipIndex, a (0,0) pair is stored so this list stays
            // aligned entry for entry with audioIndexesInVideo.
            videoTrack.getClipByIndex(clipIndex)?.let {
                audioIndexRanges.add(Pair(it.inPoint, it.outPoint))
            } ?: audioIndexRanges.add(Pair(0L, 0L))
        }
        LogUtils.d("saveAudioIndexInVideoTrack:$backgroundAudioIndexes")
    }

    private fun saveBackgroundAudioIndexesInVideoTrack(timeline: NvsTimeline?) {
        if (timeline == null) return
        val audioVideoTrack: NvsAudioTrack = timeline.getAudioTrackByIndex(0) ?: return
        val videoTrack: NvsVideoTrack = timeline.getVideoTrackByIndex(0) ?: return
        for (i in 0 until audioVideoTrack.clipCount) {
            val audioClip: NvsAudioClip = audioVideoTrack.getClipByIndex(i)
            val clipIndex = findContainingClipIndex(audioClip, videoTrack)
            backgroundAudioIndexes.add(clipIndex)
            // Here a range is added only when a clip is found.
            videoTrack.getClipByIndex(clipIndex)?.let {
                backgroundAudioRanges.add(Pair(it.inPoint, it.outPoint))
            }
        }
        LogUtils.d("saveBackgroundAudioIndexInVideoTrack:$backgroundAudioIndexes")
    }

    private fun saveBackgroundBlurData(videoTrack: NvsVideoTrack) {
        for (i in 0 until videoTrack.clipCount) {
            val videoClip: NvsVideoClip = videoTrack.getClipByIndex(i)
            val pFx = videoClip.propertyVideoFx
            // With no property effect the safe call yields null and null.equals("Blur") is false,
            // so such clips are stored as not blurred.
            val blurFlag = pFx?.getMenuVal("Background Mode").equals("Blur")

            blurFlags.add(blurFlag)
        }
        LogUtils.d("saveBackgroundBlurData:$blurFlags")
    }

    /*****************************后处理部分***********************************/

    private fun applyBackgroundBlur(videoTrack: NvsVideoTrack) {
        // Flags are applied by position, so the clip now at index i gets the flag saved for index
        // i; indexes with no clip are skipped.
        for (i in blurFlags.indices) {
            val videoClip: NvsVideoClip = videoTrack.getClipByIndex(i) ?: continue
            val blurFlag = blurFlags[i]
            if (blurFlag) {
                videoClip.enablePropertyVideoFx(true)
                val pFx = videoClip.propertyVideoFx ?: return
                // 设置模式为模糊
                pFx.setMenuVal("Background Mode", "Blur")
                // 启用新的模糊模式
                pFx.setBooleanVal("Background Blur New Mode Enable", true)
                // 设置模糊半径为 240
                pFx.setFloatVal("Background Blur Radius", 240.0)
                // On blurred clips scale is reset to 1 and translation and rotation to 0 on the
                // same property effect.
                pFx.setFloatVal(scaleXKey, 1.0)
                pFx.setFloatVal(scaleYKey, 1.0)
                pFx.setFloatVal(transXKey, 0.0)
                pFx.setFloatVal(transYKey, 0.0)
                pFx.setFloatVal(rotationKey, 0.0)
            }
        }
    }

    private fun restoreAudioClips(timeline: NvsTimeline?) {
        if (timeline == null) return
        val audioVideoTrack: NvsAudioTrack = timeline.getAudioTrackByIndex(1) ?: return
        val videoTrack: NvsVideoTrack = timeline.getVideoTrackByIndex(0) ?: return

        // Clip data is copied into AudioClipData before removeAllClips, as the clips are re-added
        // from these copies.
        val oldClips = (0 until audioVideoTrack.clipCount).map { audioVideoTrack.getClipByIndex(it) }.map {
            AudioClipData(
                path = it.filePath,
                trimIn = it.trimIn,
                trimOut = it.trimOut,
                inPoint = it.inPoint,
                outPoint = it.outPoint,
                leftVolume = it.volumeGain.leftVolume,
                rightVolume = it.volumeGain.rightVolume
            )
        }
        audioVideoTrack.removeAllClips()

        // Each old clip is matched by position to its saved video index and range; entries lacking
        // either, or whose video clip can't be fetched, are dropped.
        oldClips.forEachIndexed { index, oldAudioClip ->
            val videoClipIndex = audioIndexesInVideo.getOrNull(index) ?: return@forEachIndexed
            val videoClip = videoTrack.getClipByIndex(videoClipIndex) ?: return@forEachIndexed

            val videoClipRange = audioIndexRanges.getOrNull(index) ?: return@forEachIndexed

            // Scale is old clip length over new length. Example: saved range 0 to 4,000,000, clip
            // now 6,000,000 to 8,000,000, gives scale 2.0; an old in point of 1,000,000 becomes
            // offset 500,000, so the audio is added at 6,500,000 and sped up 2x to stay in step.
            val scale = (videoClipRange.second - videoClipRange.first).toDouble() / (videoClip.outPoint - videoClip.inPoint).toDouble()
            val scaledInPoint = ((oldAudioClip.inPoint - videoClipRange.first) / scale).toLong()
            val inPoint = videoClip.inPoint + scaledInPoint
            LogUtils.d("添加音频片段:${oldAudioClip.path}\nspeed:${scale}\nstartTime:$inPoint\ntrimIn:${oldAudioClip.trimIn}\ntrimOut:${oldAudioClip.trimOut}")
            val audioClip = audioVideoTrack.addClip(oldAudioClip.path, inPoint, oldAudioClip.trimIn, oldAudioClip.trimOut)
            audioClip.changeSpeed(scale, true)
            val audioInPoint = audioClip.inPoint
            val audioOutPoint = audioClip.outPoint
            val audioDuration = audioOutPoint - audioInPoint

            // Time left between the audio's end and the video clip's end, in microseconds.
            val videoOutReduceOutPoint = videoClip.outPoint - audioOutPoint
            // With both the lead-in and the tail at most 300,000 µs, the audio covers nearly the
            // whole clip, so the clip's own sound is muted outright instead of keyframed.
            if (videoOutReduceOutPoint <= 300000 && scaledInPoint <= 300000) {
                videoClip.setVolumeGain(0f, 0f)
            } else {
                // Otherwise gain keyframes are rebuilt on the clip's volume effect, at offsets
                // from the clip start as scaledInPoint is: 1 up to 1 µs before the audio, 0 while
                // it plays, 1 again 1 µs after it.
                val audioFx = videoClip.audioVolumeFx
                audioFx.removeAllKeyframe("Left Gain")
                audioFx.removeAllKeyframe("Right Gain")

                // The leading full-gain keyframes are set only when the audio starts more than
                // 300,000 µs into the clip.
                if (scaledInPoint > 300000) {
                    audioFx.setFloatValAtTime("Left Gain", 1.0, 0)
                    audioFx.setFloatValAtTime("Right Gain", 1.0, 0)

                    // 2. 到开始位置前 1us 不减
                    audioFx.setFloatValAtTime("Left Gain", 1.0, scaledInPoint - 1)
                    audioFx.setFloatValAtTime("Right Gain", 1.0, scaledInPoint - 1)
                }
                // 3. 开始位置设为 0
                audioFx.setFloatValAtTime("Left Gain", 0.0, scaledInPoint)
                audioFx.setFloatValAtTime("Right Gain", 0.0, scaledInPoint)
                // 4. 结束位置通过 audioDuration 设为 0
                audioFx.setFloatValAtTime("Left Gain", 0.0, scaledInPoint + audioDuration)
                audioFx.setFloatValAtTime("Right Gain", 0.0, scaledInPoint + audioDuration)

                // The closing return to full gain is set only when more than 300,000 µs of clip
                // remain after the audio.
                if (videoOutReduceOutPoint > 300000) {
                    // 下一个视频片段 (audioDuration + 1us) 从 0 - 1
                    audioFx.setFloatValAtTime("Left Gain", 1.0, scaledInPoint + audioDuration + 1)
                    audioFx.setFloatValAtTime("Right Gain", 1.0, scaledInPoint + audioDuration + 1)
                }
            }
        }
    }

    private fun fillBackgroundAudio(timeline: NvsTimeline?) {
        if (timeline == null) return
        val audioVideoTrack: NvsAudioTrack = timeline.getAudioTrackByIndex(0)
            ?: return//1是内容视频，0是背景音乐
        val videoTrack: NvsVideoTrack = timeline.getVideoTrackByIndex(0) ?: return
        // Without background clips there is nothing to spread over the runs, so the track is left
        // as is.
        if (audioVideoTrack.clipCount == 0) return

        var index = 0

        val oldClips = (0 until audioVideoTrack.clipCount).map { audioVideoTrack.getClipByIndex(it) }.map {
            AudioClipData(
                path = it.filePath,
                trimIn = it.trimIn,
                trimOut = it.trimOut,
                inPoint = it.inPoint,
                outPoint = it.outPoint,
                leftVolume = it.volumeGain.leftVolume,
                rightVolume = it.volumeGain.rightVolume
            )
        }
        // Copies are taken before clearing, as for content audio.
        audioVideoTrack.removeAllClips()

        // 当前背景片段在时间线上的起始位置
        var startPoint = 0L
        var firstIndex = 0
        var nextFirstIndex = 0

        // Runs of consecutive video clip indexes share one looping background clip. E.g. indexes
        // [0,1,2,5,6] form runs 0..2 and 5..6: the first background clip starts at 0 and uses the
        // out point of clip 2 as its trim-out, and the second starts at the in point of clip 5.
        // With no content audio the whole video track is one run, so the background still covers it.
        val runIndexes = audioIndexesInVideo.ifEmpty { (0 until videoTrack.clipCount).toList() }
        var nextLastIndex: Int
        for (lastIndex in runIndexes) {
            // The pre-increment reads the entry after lastIndex; -100 marks that lastIndex is the
            // final entry.
            nextFirstIndex = runIndexes.getOrNull(++index) ?: -100
            // Consecutive indexes skip the body, so it runs only at the last index of each run.
            if (nextFirstIndex != -100 && nextFirstIndex == lastIndex + 1) continue
            nextLastIndex = lastIndex
            val lastVideoClip = videoTrack.getClipByIndex(nextLastIndex)
            val endPoint = lastVideoClip.outPoint

            // The k-th run takes the k-th old background clip; runs beyond the number of old clips
            // get no audio but still move startPoint on.
            val audioClip = oldClips.getOrNull(firstIndex++)
            if (audioClip != null) {
                val addAudioClip = audioVideoTrack.addClip(audioClip.path, startPoint)
                LogUtils.d("添加背景片段:${audioClip.path}\ninPoint:$startPoint")
                addAudioClip?.setLoopAudio(true)
                // Looping is on and the trim-out is the run's length, so the music repeats until
                // the run's last clip ends; example: start 0 and end 9,000,000 give a trim-out of
                // 9,000,000.
                addAudioClip?.changeTrimOutPoint(endPoint - startPoint, false)
                addAudioClip?.setVolumeGain(audioClip.leftVolume, audioClip.rightVolume)
            }
            if (nextFirstIndex != -100) {
                // The next run's music starts where its first video clip now starts.
                startPoint = videoTrack.getClipByIndex(nextFirstIndex).inPoint
            }
        }
    }

    /***************************公共接口*********************************/
    fun processBefore(outTimeline: NvsTimeline?, videoTrack: NvsVideoTrack) {
        // Must run on the unedited track, since every saved list describes clips as they were
        // before the edit.
        saveVolumeData(videoTrack)
        saveBackgroundBlurData(videoTrack)
        saveAudioIndexesInVideoTrack(outTimeline)
        saveBackgroundAudioIndexesInVideoTrack(outTimeline)
    }

    fun processEnd(outTimeline: NvsTimeline?, videoTrack: NvsVideoTrack) {
        // Blur first, then content audio, then background music, which reads the same
        // audioIndexesInVideo list to form its runs.
        applyBackgroundBlur(videoTrack)
        restoreAudioClips(outTimeline)
        fillBackgroundAudio(outTimeline)
    }

    /**
     * One Gaussian Blur effect covering the whole timeline is added per rectangle.
     */
    protected fun blurArea(timeline: NvsTimeline, blurList: List<RectF>) {
        blurList.forEach {
            // 添加内置视频特效（模糊）
            val videoFx = timeline.addBuiltinTimelineVideoFx(
                0, timeline.duration,
                "Gaussian Blur"
            )
            // 由于要启用区域特效选项，所以必须要将其设置为真
            videoFx.setRegional(true)
            val blurFeatherFixed = true
            val blurRadius = 200.0
            // 区域顶点坐标数量
            val regionSize = 8
            // 设置区域内顶点坐标，模糊区域是一个矩形
            val region = FloatArray(regionSize)
            // Rectangle coordinates run 0 to 1 with y down and map to -1 to 1 with y up; example:
            // left 0.25 and top 0.1 give (-0.5, 0.8); vertices go top-left, bottom-left,
            // bottom-right, top-right.
            region[0] = it.left * 2 - 1.0f
            region[1] = (1 - it.top) * 2 - 1.0f
            region[2] = it.left * 2 - 1.0f
            region[3] = (1 - it.bottom) * 2 - 1.0f
            region[4] = it.right * 2 - 1.0f
            region[5] = (1 - it.bottom) * 2 - 1.0f
            region[6] = it.right * 2 - 1.0f
            region[7] = (1 - it.top) * 2 - 1.0f
            // 设置模糊区域
            videoFx.setRegion(region)
            // 固定羽化宽度
            videoFx.setBooleanVal("Region Fixed Feather Width", blurFeatherFixed)
            // 设置模糊半径
            videoFx.setFloatVal("Radius", blurRadius)
            // 模糊羽化系数，对选取的区域设置羽化参数，可以实现模糊在边缘的平缓过渡
            val regionalFeatherWidth = 150.0f
            videoFx.setRegionalFeatherWidth(regionalFeatherWidth)
        }
    }


    /**************************工具接口*********************************/

    // 参数传输
    private val scaleXKey = "Scale X"
    private val scaleYKey = "Scale Y"
    private val rotationKey = "Rotation"

    private val transXKey = "Trans X"
    private val transYKey = "Trans Y"

    /**
     * Media info keyed by file path; only added to here.
     */
    private val mediaInfoCache = HashMap<String, MediaInfo>()

    // 时间戳以微秒为单位
    val ITC_NV_TIMEBASE = 1000000

    /**
     * Same value as ITC_NV_TIMEBASE: microseconds per second.
     */
    val NV_TIME_BASE = 1000000

    /**
     * Resolves with outPath when compiling finishes and with null when it fails or compileTimeline
     * reports it did not start; the isActive checks stop a second resume or one after
     * cancellation.
     */
    suspend fun compose(timeline: NvsTimeline, outPath: String, videoHeight: Int, onProgress: ((progress: Int) -> Unit)?): String? =
        suspendCancellableCoroutine<String?> {
            NvsStreamingContext.getInstance().setCustomCompileVideoHeight(videoHeight)
            // Height and callback are set on the shared streaming context, so a later compose
            // replaces this callback.
            NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
                override fun onCompileFailed(compiledTimeline: NvsTimeline?) {
                    // The timeline is removed from the context on both failure and success.
                    NvsStreamingContext.getInstance().removeTimeline(timeline)
                    if (it.isActive) {
                        it.resume(null)
                    }
                }

                override fun onCompileFinished(compiledTimeline: NvsTimeline?) {
                    NvsStreamingContext.getInstance().removeTimeline(timeline)
                    if (it.isActive) {
                        it.resume(outPath)
                    }
                }

                override fun onCompileProgress(compiledTimeline: NvsTimeline?, progress: Int) {
                    if (onProgress != null) {
                        onProgress(progress)
                    }
                }
            })
            // 编译 timeline 到输出的文件中
            val started = NvsStreamingContext.getInstance().compileTimeline(timeline, 0, timeline.duration, outPath,
                256,
                2,
                null,
                0)
            if (!started && it.isActive) {
                it.resume(null)
            }
        }

    /**
     * 下载文件
     * @param url 文件链接
     * @return 本地文件路径
     */
    suspend fun downloadFile(url: String): String? = runCatching {
        suspendCancellableCoroutine<String?> {
            // Files go to the lutCacheDir folder under the app cache, named after the URL's file
            // name.
            val destFile = File(application.cacheDir, "lutCacheDir")
            val fileName = FileUtils.getFileName(url)
            OkhttpUtil.okHttpDownloadFile(url, object : CallBackUtil.CallBackFile(destFile.absolutePath, fileName) {
                override fun onFailure(call: Call, e: java.lang.Exception) {
                    // A download error resumes with null, and runCatching turns any thrown
                    // exception into null as well.
                    if (it.isActive) it.resume(null) { }
                }

                override fun onResponse(response: File) {
                    if (it.isActive) it.resume(response.absolutePath) { }
                }
            })
        }
    }.getOrNull()

    /**
     * Repeat calls for one path hit the cache; a failed read throws IllegalArgumentException and
     * caches nothing.
     */
    fun loadVideoInfo(path: String): MediaInfo {
        // 读取视频信息
        return mediaInfoCache[path] ?: let {
            val mediaInfo = getVideoInfo(path) ?: throw IllegalArgumentException("获取视频信息失败")
            mediaInfoCache[path] = mediaInfo
            mediaInfo
        }

    }
}
