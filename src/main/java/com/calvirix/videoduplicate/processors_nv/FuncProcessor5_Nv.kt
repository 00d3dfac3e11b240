/*
 * Builds a retimed edit of a list of source clips on an NVS timeline. processor checks the first
 * clip, builds the timeline through processorTimeline and, when no outside timeline is passed in,
 * composes it to a new file in the cache directory. processorTimeline lays the clips end to end on
 * the first video track and speeds each one so its source trim range fills its start-to-end span.
 * It zooms each clip by 1.1 and cuts part of the first clip's start. It then writes the new
 * positions back into renderModel.originalVideoPart, so anything reading that list afterwards sees
 * the edited timing.
 */
package com.calvirix.videoduplicate.processors_nv

import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.provider.deduplicate_nvs.DuplicatesPart
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.videoduplicate.FuncEnum
import com.calvirix.videoduplicate.IRemoveDuplicatesProcessorNvs
import com.calvirix.videoduplicate.MediaInfo
import com.calvirix.videoduplicate.Util
import com.calvirix.videoduplicate.VideoPartBean
import com.calvirix.videoduplicate.getVideoInfo
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack

import java.io.File
import java.util.ArrayList

import kotlin.random.Random

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield

class FuncProcessor5_Nv : NvProcessor(), IRemoveDuplicatesProcessorNvs {

    /**
     * 构建视频部分信息并返回最后一段的结束时间
     * 根据帧时长生成随机时间偏差，并计算每段视频的时间轴位置
     *
     * @param originalVideoPart 原始视频片段列表，包含原始视频数据
     * @param frameDuration 帧时长，用于计算随机时间偏差
     * @param videoInfo 视频信息对象
     * @param videoParts 存放处理后视频片段信息的列表
     * @param onProgress 进度回调
     * @return 最后一个视频片段的结束时间
     */
    private suspend fun buildVideoParts(
        originalVideoPart: List<DuplicatesPart>,
        frameDuration: Float,
        videoInfo: MediaInfo,
        videoParts: ArrayList<VideoPartBean>,
        onProgress: ((Float) -> Unit)?
    ): Long {
        // 初始化变量
        var totalVideoDuration = 0L // 记录视频和图片的总时长
        var startTime = 0L // 时间轴的开始时间
        // The first part loses 20% of its trim length: trimIn 1000 and trimOut 6000 give duration
        // 4000 and trimIn 2000. Every later part grows by 2 to 5 frame durations, because the
        // upper bound of nextInt is exclusive.
        originalVideoPart.forEachIndexed { index, vValue -> // 遍历原始视频片段

            val nvPath = vValue.path

            val nvInfo = loadVideoInfo(vValue.path)

            // 生成随机的时间偏差，用于模拟视频片段间的间隔
            val randomTimeOffset = (Random.nextInt(2, 6) * frameDuration).toLong()

            // 计算当前视频片段的显示时长，包括随机偏差
            var durationMs =
                vValue.trimOut.minus(vValue.trimIn).minus(if (index == 0) (vValue.trimOut.minus(vValue.trimIn) * 0.2).toLong() else 0)
                    .plus(if (index == 0) 0 else randomTimeOffset)

            // 计算新的结束时间
            val endTime = startTime + durationMs

            // 创建新的视频片段配置对象
            val videoPartConfig = VideoPartBean(
                path = nvPath!!,   // 原始视频路径
                name = "",
                width = nvInfo.width,   // 视频宽度
                height = nvInfo.height,   // 视频高度

                startTime = startTime,  // 时间轴开始时间
                endTime = endTime,   // 时间轴结束时间
                duration = vValue.trimOut.minus(vValue.trimIn),

                trimIn = vValue.trimIn + if (index == 0) ((vValue.trimOut.minus(vValue.trimIn) * 0.2).toLong()) else 0,    // 片段的起始时间点
                trimOut = vValue.trimOut,   // 片段的结束时间点
            )

            // 将新的视频片段添加到列表中
            videoParts.add(videoPartConfig)

            // 更新总时长和下一个片段的开始时间
            totalVideoDuration += durationMs
            // Because startTime begins at 0 and each part starts where the last one ended, the
            // returned total equals the last part's endTime.
            startTime = endTime

            // With n parts the last report is (n-1)/n*0.3, so this step stays below 0.3.
            onProgress?.invoke(index.toFloat() / originalVideoPart.size * 0.3f)
        }

        // 找到最后一个视频片段，并返回其结束时间
        return totalVideoDuration
    }

    override val funcType: FuncEnum get() = FuncEnum.FUNC_5

    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?
    ): Result<String> {
        val originalVideoPart = renderModel.originalVideoPart

        return try {

            // Only the first clip is checked here; if its info can't be read, the exception
            // becomes a failed Result below.
            val videoInfo = getVideoInfo(originalVideoPart.first().path) ?: throw IllegalArgumentException("获取视频信息失败")

            onProgress?.invoke(0.3f)

            // Multiplying and dividing by the same number leaves the output size equal to the
            // first clip's size.
            val targetWidth = (videoInfo.width * 4 / 4)
            val targetHeight = (videoInfo.height * 2 / 2)

            // 使用 videoInfo 中的帧率
            val fps = videoInfo.fps

            // The timestamp gives each render its own file name.
            val outFile = File(Util.cacheComposeVideoDir, "dup_${System.currentTimeMillis()}.mp4")

            // 生成时间轴
            val timeline = processorTimeline(outTimeline, renderModel, targetWidth, targetHeight, fps)

            // 输出视频
            if (outTimeline == null) {
                // Compose runs only for a timeline built here; a timeline passed in is left for
                // the caller to render.
                compose(timeline, outFile.absolutePath, targetHeight,) {
                    // Compose reports 0 to 100, which this maps to 0 to 1.
                    onProgress?.invoke(it.div(100f))
                }
            }

            onProgress?.invoke(0.99f)

            val videoPath = outFile.absolutePath

            onProgress?.invoke(1f)

            Result.success(videoPath)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation raised by yield in processorTimeline reaches the
            // coroutine instead of turning into a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun processorTimeline(outTimeline: NvsTimeline?, renderModel: RenderModel, targetWidth: Int?, targetHeight: Int?, targetFps: Int?): NvsTimeline {
        val originalVideoPart = renderModel.originalVideoPart

        // Track 0 of the timeline is reused when present; otherwise a new track is appended.
        val timeline = setTimeline(outTimeline, targetWidth, targetHeight, targetFps)

        // 1. 获取主轨道（V1）
        var videoTrack: NvsVideoTrack? = timeline.getVideoTrackByIndex(0)

        if (videoTrack == null) {
            videoTrack = timeline.appendVideoTrack()
        }

        videoTrack ?: throw IllegalArgumentException("创建VideoTrack失败")

        processBefore(outTimeline, videoTrack)

        // Clearing first means that running again on the same timeline replaces the clips instead
        // of adding more.
        videoTrack.removeAllClips()

        getVideoInfo(originalVideoPart.first().path) ?: throw IllegalArgumentException("获取视频信息失败")

        // A new audio track is added only to a timeline created here.
        val audioTrack = if (outTimeline == null) {
            timeline.appendAudioTrack() ?: throw IllegalArgumentException("创建AudioTrack失败")
        } else {
            null
        }

        // 2. 添加视频片段（带特效）
        var mRealTotalTime = 0L
        var selRealTotalTime = 0L
        val result = mutableListOf<DuplicatesPart>()
        originalVideoPart.forEachIndexed { index, vValue ->
            yield()

            LogUtils.w("${funcType.name}->${index + 1}/${originalVideoPart.size}")

            val nvPath = vValue.path

            // From here on, the values named durationMs and newDurationMs are in timeline units,
            // not milliseconds.
            val nvTrimIn = (vValue.trimIn / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val nvTrimOut = (vValue.trimOut / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val nvStartOffset = (vValue.startTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val nvEndOffset = (vValue.endTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()

            val durationMs = nvTrimOut - nvTrimIn
            val newDurationMs = nvEndOffset - nvStartOffset


            // Source length divided by target span: a part trimmed from 1000 to 3000 ms and placed
            // from 500 to 1500 ms plays at speed 2.0.
            val speed = durationMs.toFloat() / newDurationMs.toFloat()

            mRealTotalTime += durationMs

            // 定义一个基础播放速度
            var dynamicSpeed = if (durationMs > 0.5 * NV_TIME_BASE) 0.5 / (durationMs.toDouble() / NV_TIME_BASE) else 0.5

            var trimIn = nvTrimIn
            var startOffset = nvStartOffset

            // 第一段裁掉开头一部分
            if (index == 0) {
                // For the first clip, durationMs * dynamicSpeed works out to 0.5 * NV_TIME_BASE,
                // so its start is cut by that fixed amount when it is longer than that. The
                // timeline start moves by that amount divided by speed. A duration of half a
                // second or less cuts half instead.
                trimIn = nvTrimIn + (durationMs * dynamicSpeed).toLong()
                // Moving the timeline start by the same fraction keeps the first clip's speed
                // unchanged.
                startOffset = nvStartOffset + (newDurationMs * dynamicSpeed).toLong()
            }

            // This is the span the clip fills on the output; for the first clip it is shorter than
            // newDurationMs.
            val trimDurationMs = nvEndOffset - startOffset

            // Each clip starts where the previous one ended, since selRealTotalTime sums the
            // earlier output spans.
            var videoClip = videoTrack.addClip(nvPath, selRealTotalTime, trimIn, nvTrimOut)
            videoClip.changeSpeed(speed.toDouble(), true) // 调整播放速度（倍速）
            // Each clip is muted unless volumeData holds a gain pair for its index.
            videoClip.setVolumeGain(0.0f, 0.0f)
            volumeData.getOrNull(index)?.let { volume ->
                videoClip.setVolumeGain(volume.x, volume.y)
            }
            videoClip.setImageMotionAnimationEnabled(false)

            // A 1.1 scale pushes the frame edges outside the visible area.
            val fxTransform2D = videoClip.appendBuiltinFx("Transform 2D")
            fxTransform2D?.setFloatVal("Scale X", 1.1)
            fxTransform2D?.setFloatVal("Scale Y", 1.1)

            // These timeline values are divided by 1000 before they are stored back into the parts
            // list.
            result.add(
                DuplicatesPart(
                    path = nvPath,
                    trimIn = trimIn / 1000,
                    trimOut = nvTrimOut / 1000,
                    startTimeMs = selRealTotalTime / 1000,
                    endTimeMs = (selRealTotalTime + trimDurationMs) / 1000
                )
            )

            selRealTotalTime += trimDurationMs
        }

        audioTrack?.let { track ->
            val oriAudio = originalVideoPart.firstOrNull()?.path ?: throw IllegalArgumentException("视频不存在")
            val audioClip = track.addClip(oriAudio, 0L)

            // The whole first source file plays at the ratio of total trimmed source length to
            // total output length, so it roughly follows the speed of the retimed video.
            val ratio: Double = mRealTotalTime.toDouble() / selRealTotalTime

            audioClip?.changeSpeed(ratio, true) // 调整播放速度（倍速）
        }

        // The caller's list is replaced in place, so renderModel afterwards holds the retimed
        // parts.
        originalVideoPart.clear()
        originalVideoPart.addAll(result)

        for (index in 0 until videoTrack.clipCount) {
            // An empty name is set for the transition at each clip index.
            videoTrack.setBuiltinTransition(index, "")
        }

        blurArea(timeline, renderModel.blurArea)

        processEnd(outTimeline, videoTrack)

        return timeline
    }
}
