/*
 * Re-encodes a video as a lightly altered copy on the Meishe timeline. processor picks a new frame
 * rate, calls processorTimeline to build the timeline and, when no timeline is passed in, composes
 * it into a cache mp4 while reporting progress from 0 to 1. processorTimeline trims a few frames
 * from the end of each source part and changes its speed so it spans its target range. It also
 * zooms each clip and sets its volume, then replaces the render model's part list with the
 * processed ranges. It finally adds a downloaded LUT filter, blurs the requested area and calls
 * processEnd.
 */
package com.calvirix.videoduplicate.processors_nv

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.common.provider.deduplicate_nvs.DuplicatesPart
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.meishe.MeisheAssetLoader as AssetLoader
import com.calvirix.videoduplicate.FuncEnum
import com.calvirix.videoduplicate.IRemoveDuplicatesProcessorNvs
import com.calvirix.videoduplicate.Util
import com.calvirix.videoduplicate.getVideoInfo
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack
import java.io.File
import kotlinx.coroutines.yield

/**
 * funcType FUNC_1 tags the log lines written while each part is processed.
 */
class FuncProcessor1_Nv : NvProcessor(), IRemoveDuplicatesProcessorNvs {
    /**
     * The id under which the LUT package from downloadUrl is registered with the asset loader.
     */
    private val effectId = "6CD0021F-2FDE-4DD2-BB57-42CBED9CFD46"
    private val downloadUrl = "https://static.example/meishesdk/0711yanwu.zip"

    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?
    ): Result<String> {
        return runCatching {
            val videoInfo = loadVideoInfo(renderModel.originalVideoPart.first().path)

            val fps = videoInfo.fps
            // Always changes the rate: a 30 fps source becomes 25 fps, and any other rate, for
            // example 25 or 60, becomes 30.
            val newFps = if (fps == 30) 25 else 30

            onProgress?.invoke(0.3f)

            val w = (videoInfo.width * 4) / 4
            val h = (videoInfo.height * 2) / 2

            val composeFile = File(Util.cacheComposeVideoDir, "dup_${System.currentTimeMillis()}.mp4")

            val timeline = processorTimeline(
                outTimeline,
                renderModel,
                w,
                h,
                newFps
            )

            // Only compose to a file when no external timeline was supplied
            if (outTimeline == null) {
                // Compose reports whole percents, so 45 becomes 0.45 for the caller.
                compose(timeline, composeFile.absolutePath, h) { progress: Int ->
                    onProgress?.invoke(progress.toFloat() / 100)
                }
            }
            onProgress?.invoke(1f)
            // The path is returned even when an outside timeline was given and nothing was
            // composed to it.
            composeFile.absolutePath

        }
    }

    override suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?
    ): NvsTimeline {
        val videoPart = renderModel.originalVideoPart

        val timeline = setTimeline(outTimeline, targetWidth, targetHeight, targetFps)

        // Reuses the first video track if there is one and only appends a new track when none
        // exists.
        val videoTrack =
            timeline.getVideoTrackByIndex(0) ?: timeline.appendVideoTrack()
                ?: throw IllegalArgumentException("创建VideoTrack失败")

        processBefore(outTimeline, videoTrack)

        videoPart.first().path.getVideoInfo()
            ?: throw IllegalArgumentException("获取视频信息失败")

        videoTrack.removeAllClips()

        // Source audio gets its own track only when this method owns the timeline.
        val audioTrack =
            if (outTimeline == null) timeline.appendAudioTrack() ?: throw IllegalArgumentException("创建AudioTrack失败")
            else null

        var originalDuration = 0L//源视频
        var currentDuration = 0L//编辑后的视频
        val videoPartProcessed = mutableListOf<DuplicatesPart>()

        videoPart.forEachIndexed { index, duplicateVideoPart ->
            yield()
            LogUtils.w("${funcType.name}->${index + 1}/${videoPart.size}")

            val oriPath = duplicateVideoPart.path
            val trimIn = (duplicateVideoPart.trimIn / 1000.0 * ITC_NV_TIMEBASE).toLong()//微秒
            val trimOut = (duplicateVideoPart.trimOut / 1000.0 * ITC_NV_TIMEBASE).toLong()//微秒

            // Speed is source length over target span. For example, a 2000 ms trim placed on a
            // 4000 ms span gives 0.5, which slows the clip down.
            val speed = (trimOut - trimIn).toFloat() / ((duplicateVideoPart.endTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong() - (duplicateVideoPart.startTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong())
            originalDuration += (trimOut - trimIn)

            // Cut 3 to 5 frames (at 30 fps) off the end of each part
            val randomSub = ((3..5).random() * 1.0f / 30 * ITC_NV_TIMEBASE).toLong()

            val trimOut_Du = trimOut - randomSub
            val clip = videoTrack.addClip(oriPath, currentDuration, trimIn, trimOut_Du)
            clip.changeSpeed(speed.toDouble(), true)

            // This is the length on the output track. With 4 frames (about 133 ms) cut, the
            // example's 1867 ms at speed 0.5 fills about 3733 ms.
            val duration = ((trimOut_Du - trimIn) / speed).toLong()
            videoPartProcessed.add(
                DuplicatesPart(
                    oriPath,
                    trimIn / 1000,
                    trimOut_Du / 1000,
                    currentDuration / 1000,
                    (currentDuration + duration) / 1000
                )
            )
            currentDuration += duration

            //音量
            clip.setVolumeGain(0f, 0f)
            // Each clip is muted first, so parts without a volumeData entry stay silent.
            volumeData.getOrNull(index)?.let { pointF ->
                clip.setVolumeGain(pointF.x, pointF.y)
            }

            //关闭片段动画
            clip.setImageMotionAnimationEnabled(false)

            //缩放
            clip.appendBuiltinFx("Transform 2D")?.apply {
                setFloatVal("Scale X", 1.1)//缩放
                setFloatVal("Scale Y", 1.1)//缩放
            }
        }

        audioTrack?.let {
            val audioClip = it.addClip(videoPart.firstOrNull()?.path ?: throw IllegalArgumentException("视频不存在"), 0)
            // Stretches the whole source audio by the summed untrimmed length over the summed
            // output length, for example 2000 / 3733 ≈ 0.536.
            val speed_ = originalDuration.toDouble() / currentDuration
            audioClip?.changeSpeed(speed_, true)
        }


        // The list is swapped only after the loop, because the loop reads it; callers holding
        // renderModel then see the processed ranges.
        videoPart.clear()

        videoPart.addAll(videoPartProcessed)

        //应用滤镜
        val lutFile = downloadFile(downloadUrl)
        // If the download yields no file, the timeline is returned without the filter.
        if (lutFile != null) {
            applyLut(effectId, lutFile, timeline, videoTrack)
        }

        blurArea(timeline, renderModel.blurArea)

        processEnd(outTimeline, videoTrack)

        return timeline
    }

    private fun applyLut(seid: String, localZipPath: String, timeline: NvsTimeline, videoTrack: NvsVideoTrack) {
        AssetLoader.loadAsset(
            0,
            seid,
            File(localZipPath),
            object : AssetLoader.OnAssetLoadListener {
                override fun onLoadSuccess(reEid: String?) {
                    // The filter covers the track length as it stands when loading succeeds, at
                    // 0.1 intensity.
                    timeline.addPackagedTimelineVideoFx(0, videoTrack.duration, reEid)
                        .setFilterIntensity(0.1f)
                }

                override fun onLoadFailed(failMsg: String?) {
                    // On a load failure the user only sees a toast, and the timeline stays
                    // unfiltered.
                    ToastUtils.showLong(failMsg)
                }
            })
    }

    override val funcType: FuncEnum
        get() = FuncEnum.FUNC_1
}
