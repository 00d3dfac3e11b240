/*
 * Builds an output timeline that replays each original video part in order, speeding each clip up
 * or down so its source trim fills its slot on the timeline, and optionally renders the result to
 * an mp4 in the compose cache. processor takes output fps and size from the first part's source,
 * calls processorTimeline, and runs compose only when no timeline was passed in. processorTimeline
 * reuses or appends video track 0 and clears it. It lays the clips end to end, applies the
 * per-index volume, then applies blur. processBefore and processEnd run on that same track before
 * and after the clip work.
 */
package com.calvirix.videoduplicate.processors_nv

import android.graphics.PointF
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.provider.deduplicate_nvs.DuplicatesPart
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.videoduplicate.FuncEnum
import com.calvirix.videoduplicate.IRemoveDuplicatesProcessorNvs
import com.calvirix.videoduplicate.Util
import com.meicam.sdk.NvsAudioTrack
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield
import java.io.File

class FuncProcessorNull_Nv : NvProcessor(), IRemoveDuplicatesProcessorNvs {

    //保存的视频
    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel, oriAudio: String,
        width: Int, height: Int,
        onProgress: ((Float) -> Unit)?
    ): Result<String> {
        val originalVideoPart = renderModel.originalVideoPart
        try {
            // Only the first part's source decides the output fps and size, even when later parts
            // differ.
            val videoInfo = loadVideoInfo(originalVideoPart.first().path)
            //源视频为30帧时输出25帧，否则输出30帧
            var fps = 30
            if (videoInfo.fps == 30) {
                fps = 25
            }
            // Progress reports 0.3 after probing the source, then the compose percentage as a
            // fraction, then 1 at the end.
            onProgress?.invoke(0.3f)

            var width = videoInfo.width
            // Width is rounded down to a multiple of 4 and height to an even number, so 1082x1921
            // becomes 1080x1920.
            width = width / 4 * 4
            var height = videoInfo.height
            height = height / 2 * 2

            // A source of 4096x2160 is halved to 2048x1080, then rounded down to multiples of 4,
            // which leaves it at 2048x1080.
            if (width >= 3840 && height >= 2160) {//4K及以上分辨率减半
                width /= 2
                height /= 2
                width = width / 4 * 4
                height = height / 4 * 4
            }
            val videoComposeOutFile = File(
                Util.cacheComposeVideoDir,
                "dup_${System.currentTimeMillis()}.mp4"
            )
            val outDuplicatescomposeTimeline =
                processorTimeline(
                    outTimeline,
                    renderModel,
                    width,
                    height,
                    fps
                )

            //没有传入时间线时才导出视频文件
            if (outTimeline == null) {
                val videoComposeOutFilePath = videoComposeOutFile.absolutePath
                // The callback value is treated as a percentage, so 50 is reported as 0.5.
                compose(outDuplicatescomposeTimeline, videoComposeOutFilePath, height) {
                    if (onProgress != null) {
                        onProgress((it.toFloat() / 100f))
                    }
                }
            }

            val videoComposeOutFilePath = videoComposeOutFile.absolutePath
            onProgress?.invoke(1f)
            return Result.success(videoComposeOutFilePath)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of being wrapped into a
            // failed Result like other errors.
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }


    //按原视频片段构建时间线
    override suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?
    ): NvsTimeline {
        val originalVideoPart = renderModel.originalVideoPart
        val timeline =
            setTimeline(outTimeline, targetWidth, targetHeight, targetFps)

        //添加一条画面轨道
        var nvsVideoTrack: NvsVideoTrack? = timeline.getVideoTrackByIndex(0)
        if (nvsVideoTrack == null) {
            nvsVideoTrack = timeline.appendVideoTrack()
        }
        if (nvsVideoTrack == null) {
            throw IllegalArgumentException("创建VideoTrack失败")
        }

        processBefore(outTimeline,nvsVideoTrack)
        // Clearing the clips means a reused track does not keep clips from an earlier build.
        nvsVideoTrack.removeAllClips()
        var nvsAudioTrack: NvsAudioTrack? = null
        // An audio track is appended only for a timeline created here, never for one passed in.
        if(outTimeline==null){
            nvsAudioTrack = timeline.appendAudioTrack()
            if (nvsAudioTrack == null) {
                throw IllegalArgumentException("创建AudioTrack失败")
            }
        }

        var timelineCurrent = 0L
        var allDuration = 0L

        val partCount = originalVideoPart.size
        for (index in 0 until partCount) {
            // Cancellation can take effect between parts.
            yield()
            LogUtils.w("${funcType.name}->${index + 1}/${originalVideoPart.size}")
            val duplicatesPart: DuplicatesPart = originalVideoPart[index]
            val path = duplicatesPart.path
            val trimIn = (duplicatesPart.trimIn / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val trimOut = (duplicatesPart.trimOut / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val startTime = duplicatesPart.startTimeMs / 1000.0
            val endTime = duplicatesPart.endTimeMs / 1000.0
            val trimDuration = trimOut - trimIn
            // The start and end are converted and truncated separately, so adjacent slots share
            // exact boundaries.
            val timelineDuration =
                (endTime * ITC_NV_TIMEBASE).toLong() - (startTime * ITC_NV_TIMEBASE).toLong()
            allDuration += trimDuration

            val videoItem = nvsVideoTrack.addClip(path, timelineCurrent, trimIn, trimOut)
            //变速使素材时长适配片段在时间线上的时长
            videoItem.changeSpeed((trimDuration.toFloat() / timelineDuration).toDouble(), true)
            // Parts with no matching volumeData entry keep their default gain.
            val volume: PointF? = volumeData.getOrNull(index)
            if (volume != null) {
                videoItem.setVolumeGain(volume.x, volume.y)
            }

            // The cursor advances by the slot length, not the trim length, so the clips sit back
            // to back on the timeline.
            timelineCurrent += timelineDuration
        }
        blurArea(timeline, renderModel.blurArea)

        processEnd(outTimeline,nvsVideoTrack)

        return timeline
    }

    override val funcType: FuncEnum
        get() = FuncEnum.FUNC_1
}
