/*
 * Builds a two-track NvsTimeline from the parts of a RenderModel and, when no outside timeline is
 * given, renders it to an mp4 in the compose cache. processor first sums the trimmed part lengths
 * with calculateVideoParts, which must be positive, then calls processorTimeline. That method
 * speeds each part to fill its slot, adds a zoom ramp, overlays a fading near-still at each cut
 * and stretches the first part's audio to the total length. processorTimeline rewrites
 * renderModel.originalVideoPart in place, so calculateVideoParts must read the original trims
 * before it runs.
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
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.yield
import java.io.File

class FuncProcessor2_Nv :  NvProcessor(), IRemoveDuplicatesProcessorNvs {


    /**
     * Any exception, including an empty part list at first(), becomes a failed Result through
     * runCatching. Progress runs 0–0.3 while parts are measured, then follows compose, then 0.99
     * and 1.
     */
    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?
    ): Result<String> {
        val originalVideoPart = renderModel.originalVideoPart
        return runCatching {
            val firstVideo = originalVideoPart.first()
            val videoInfo = getVideoInfo(firstVideo.path)
                ?: throw IllegalArgumentException("获取视频信息失败")
            val fps = videoInfo.fps

            val videoParts = ArrayList<VideoPartBean>()
            // Frame length is in milliseconds: at 25 fps, 1000f / 25 gives 40 ms per frame.
            val duration = calculateVideoParts(
                originalVideoPart = originalVideoPart,
                frameDuration = 1000f / fps,
                videoInfo = videoInfo,
                videoParts = videoParts,
                onProgress = onProgress
            )

            // The returned total is the sum of trimOut − trimIn, so all-empty or inverted trims
            // end here.
            if (duration <= 0L) {
                throw IllegalArgumentException()
            }

            onProgress?.invoke(0.3f)
            val _width = videoInfo.width * 4 / 4
            val _height = videoInfo.height * 2 / 2

            val timeline: NvsTimeline?
            val outputFile =
                File(Util.cacheComposeVideoDir, "dup_${System.currentTimeMillis()}.mp4")

            timeline = processorTimeline(outTimeline, renderModel, _width, _height, fps)

            // With an outside timeline only the clips are built on it and compose is skipped.
            if (outTimeline == null) {
                // compose reports percent, so 50 becomes 0.5 here.
                compose(timeline, outputFile.absolutePath, _height) { progress ->
                    onProgress?.invoke(progress / 100f)
                }
            }


            onProgress?.invoke(0.99f)

            val path = outputFile.absolutePath

            onProgress?.invoke(1f)
            path
        }

    }


    /**
     * 计算视频片段
     * @param originalVideoPart 原始视频片段
     */
    private fun calculateVideoParts(
        originalVideoPart: List<DuplicatesPart>,
        frameDuration: Float,
        videoInfo: MediaInfo,
        videoParts: ArrayList<VideoPartBean>,
        onProgress: ((Float) -> Unit)?
    ): Long {
        val parts = videoParts
        var currentTime = 0L
        var duration = 0L

        // Each part's own file is probed for width and height; the videoInfo parameter is shadowed
        // inside the loop.
        originalVideoPart.forEachIndexed { index, originalPart ->
            // 获取视频信息
            val videoInfo = loadVideoInfo(originalPart.path)

            // 计算视频片段时长
            val videoDuration = originalPart.trimOut - originalPart.trimIn
            val start = currentTime
            // Parts at index 2, 5, 8… get 10 extra frames: at 30 fps that is 10 × 33.33 ≈ 333 ms
            // added to end only.
            val end = when {
                // 每三个片段中的第三个，增加10帧时长
                index % 3 == 2 -> start + videoDuration + (10 * frameDuration).toLong()

                // 正常计算
                else -> start + videoDuration
            }

            parts.add(
                VideoPartBean(
                    originalPart.path,
                    "",
                    videoInfo.width,
                    videoInfo.height,
                    startTime = start,
                    endTime = end,
                    duration = videoDuration,
                    trimIn = originalPart.trimIn,
                    trimOut = originalPart.trimOut,
                )
            )

            // 更新当前时间和总时长
            duration += videoDuration

            // 更新进度
            onProgress?.invoke(index / originalVideoPart.size.toFloat() * 0.3f)

            // The next start advances by the plain length, without the extra frames added to end.
            currentTime = start + videoDuration
        }
        // The total excludes the extra frames.
        return duration
    }



    override suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?
    ): NvsTimeline {
        val originalVideoPart = renderModel.originalVideoPart
        val _videoPart = originalVideoPart
        // Reuses track 0 if the timeline already has one, otherwise appends it.
        val timeline = setTimeline(outTimeline, targetWidth, targetHeight, targetFps)

        var videoTrack = timeline.getVideoTrackByIndex(0)
        if (videoTrack == null) {
            videoTrack = timeline.appendVideoTrack()
        }

        videoTrack ?: throw IllegalArgumentException("创建VideoTrack失败")

        processBefore(outTimeline, videoTrack)

        // The second track holds only the short fading overlays placed at each cut.
        val videoTrackDuplicate = timeline.appendVideoTrack()
        videoTrackDuplicate ?: throw IllegalArgumentException("创建VideoTrack失败")
        videoTrack.removeAllClips()

        var videoStartTime = 0L
        // An audio track is added only for a timeline built here.
        val musicTrack = when (outTimeline) {
            null -> timeline.appendAudioTrack() ?: throw IllegalArgumentException("创建AudioTrack失败")
            else -> null
        }

        // 视频播放总时长
        var videoDuration = 0L

        val calculateList: ArrayList<DuplicatesPart> = ArrayList()
        _videoPart.forEachIndexed { idxVideo, part ->
            yield()
            LogUtils.w("${funcType.name}->${idxVideo + 1}/${_videoPart.size}")

            val videoPath = part.path
            // trimIn and trimOut are converted from milliseconds to timeline units; duration holds
            // the trimOut position, not a length.
            val start = (part.trimIn / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val duration = (part.trimOut / 1000.0 * ITC_NV_TIMEBASE).toLong()

            // 视频最大播放时长
            val videoRealDuration =
                (part.endTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong() - (part.startTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()
            // 计算加速后时长
            val videoSpeedDuration = duration - start

            videoDuration += videoSpeedDuration

            val mainClip = videoTrack.addClip(videoPath, videoStartTime, start, duration)
            // The speed is source span over slot span, so the clip exactly fills its slot: 4 s of
            // source in a 2 s slot gives speed 2.0.
            mainClip.changeSpeed((videoSpeedDuration.toFloat() / videoRealDuration).toDouble(), true)
            mainClip.setVolumeGain(0f, 0f)
            // The clip stays muted unless volumeData has an entry for this index.
            val volume = volumeData.getOrNull(idxVideo)
            volume?.let {
                mainClip.setVolumeGain(it.x, it.y)
            }
            // Records the part converted back to milliseconds, with start and end now its position
            // on this timeline.
            calculateList.add(
                DuplicatesPart(
                    path = videoPath,
                    trimIn = start / 1000L,
                    trimOut = duration / 1000L,
                    startTimeMs = videoStartTime / 1000L,
                    endTimeMs = (videoStartTime + videoRealDuration) / 1000L
                )
            )
            mainClip.setSourceBackgroundColor(NvsColor(0f, 0f, 0f, 0f))
            mainClip.setImageMotionAnimationEnabled(false)

            val fx = mainClip.appendBuiltinFx("Transform 2D")
            // idxVideo % 3 cycles the zoom: parts 0, 1, 2 ramp 1.0→1.1, 1.1→1.2, 1.2→1.3 over the
            // slot, then repeat.
            val scaleStart = 1.0 + 0.1 * (idxVideo % 3)
            val end = 1.0 + 0.1 * (idxVideo % 3 + 1)
            fx?.setFloatValAtTime("Scale X", scaleStart, 0)
            fx?.setFloatValAtTime("Scale Y", scaleStart, 0)
            fx?.setFloatValAtTime("Scale X", end, videoRealDuration)
            fx?.setFloatValAtTime("Scale Y", end, videoRealDuration)

            // 开始播放时间（基于主轨道）
            videoStartTime += videoRealDuration

            // The last part has no following cut, so it gets no overlay.
            if (idxVideo < _videoPart.size - 1) {
                // 在下一片段开始处叠加一段极慢速的画面，并让其透明度逐渐消失
                val videoTrackDuplicateClip = videoTrackDuplicate.addClip(
                    videoPath,
                    videoStartTime,
                    duration,
                    (0.3333333333333333 / 100 * ITC_NV_TIMEBASE).toLong() + duration
                )
                // The overlay takes source just past this part's trimOut, one three-hundredth of a
                // second long. Slowed to 0.01, it lasts about a third of a second at the next
                // part's start.
                videoTrackDuplicateClip.changeSpeed(0.01)
                val clipFx = videoTrackDuplicateClip.appendBuiltinFx("Transform 2D")
                videoTrackDuplicateClip.setImageMotionAnimationEnabled(false)

                // The overlay keeps this part's final zoom, matching the last frame of the main
                // clip.
                clipFx?.setFloatVal("Scale X", end)
                clipFx?.setFloatVal("Scale Y", end)
                clipFx?.setFloatValAtTime("Opacity", 1.0, 0)
                clipFx?.setFloatValAtTime("Opacity", 1.0, 0)
                // Opacity falls from 1 to 0 over a third of a second from the overlay's start.
                clipFx?.setFloatValAtTime("Opacity", 0.0, (NV_TIME_BASE * 0.3333333333333333).toLong())
                clipFx?.setFloatValAtTime("Opacity", 0.0, (NV_TIME_BASE * 0.3333333333333333).toLong())
            }
        }

        musicTrack?.run {
            val path =
                (originalVideoPart.firstOrNull()?.path ?: throw IllegalArgumentException("视频不存在"))
            val clip = addClip(path, 0)
            // Source total over timeline total: 12 s of trimmed source in a 10 s timeline plays
            // the audio at 1.2.
            val audioSpeed = videoDuration.toDouble() / videoStartTime
            clip?.changeSpeed(audioSpeed, true)
        }

        // Replaces the caller's list, so later readers of renderModel see the millisecond values
        // recorded above.
        originalVideoPart.clear()
        originalVideoPart.addAll(calculateList)

        // 个性
        blurArea(timeline, renderModel.blurArea)
        processEnd(outTimeline, videoTrack)
        return timeline
    }

    /**
     * Also used as the prefix of the per-part log line.
     */
    override val funcType: FuncEnum
        get() = FuncEnum.FUNC_2
}
