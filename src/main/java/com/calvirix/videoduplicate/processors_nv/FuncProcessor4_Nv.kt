/*
 * Builds a Meishe timeline that plays the source parts back to back, each clip shortened by a
 * random 5 to 10 percent and speed-changed to fit its slot. processor reads the first part's video
 * info for size and frame rate, calls processorTimeline, and encodes the result to an mp4 in the
 * cache directory only when no outer timeline was passed. processorTimeline uses the inherited
 * setTimeline, processBefore, blurArea and processEnd around its clip loop. It then writes the
 * trimmed ranges back into renderModel.originalVideoPart.
 */
package com.calvirix.videoduplicate.processors_nv

import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.provider.deduplicate_nvs.DuplicatesPart
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.videoduplicate.FuncEnum
import com.calvirix.videoduplicate.IRemoveDuplicatesProcessorNvs
import com.calvirix.videoduplicate.Util
import com.calvirix.videoduplicate.getVideoInfo
import com.meicam.sdk.NvsTimeline
import java.io.File

class FuncProcessor4_Nv : NvProcessor(), IRemoveDuplicatesProcessorNvs {
    override val funcType: FuncEnum
        get() = FuncEnum.FUNC_4

    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?,
    ): Result<String> {
        // runCatching turns every exception below, including first() on an empty part list, into a
        // failed Result.
        return runCatching {
            val videoInfo = renderModel.originalVideoPart.first().path.getVideoInfo()
                ?: throw IllegalArgumentException("获取视频信息失败")
            val targetFps = videoInfo.fps
            onProgress?.invoke(0.3f)

            val targetWidth = (videoInfo.width * 4) / 4
            val targetHeight = (videoInfo.height * 2) / 2

            val outputFile = File(Util.cacheComposeVideoDir, "dup_${System.currentTimeMillis()}.mp4")
            val composeTimeline =
                processorTimeline(outTimeline, renderModel, targetWidth, targetHeight, targetFps)

            outTimeline?.let {

            } ?: run {
                // Encoding happens only in standalone mode; compose reports progress from 0 to
                // 100, which is scaled to 0 to 1.
                compose(composeTimeline, outputFile.absolutePath,targetHeight) {
                    onProgress?.invoke(it.toFloat() / 100)
                }
            }
            val result = outputFile.absolutePath
            onProgress?.invoke(1f)
            result
        }
    }

    override suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?
    ): NvsTimeline {
        val originalVideoPart = renderModel.originalVideoPart
        val timeline = setTimeline(outTimeline, targetWidth, targetHeight, targetFps)

        val videoTrack = timeline.getVideoTrackByIndex(0) ?: timeline.appendVideoTrack()
        ?: throw IllegalArgumentException("创建VideoTrack失败")

        // processBefore runs while the track still holds its old clips, before they are cleared.
        processBefore(outTimeline, videoTrack)
        videoTrack.removeAllClips()

        var currentPosition = 0L
        // An audio track is created only when there is no outer timeline.
        val audioTrack = if (outTimeline == null) timeline.appendAudioTrack()
            ?: throw IllegalArgumentException("创建AudioTrack失败") else null

        var sourceTotal = 0L

        val duplicateList = arrayListOf<DuplicatesPart>()

        originalVideoPart.forEachIndexed { index, videoPart ->
            LogUtils.w("${funcType.name}->${index + 1}/${originalVideoPart.size}")
            val path = videoPart.path
            // Milliseconds become timeline units: 2000 ms gives 2 * ITC_NV_TIMEBASE.
            var ori_in = (videoPart.trimIn / 1000.0 * ITC_NV_TIMEBASE).toLong()
            var ori_out = (videoPart.trimOut / 1000.0 * ITC_NV_TIMEBASE).toLong()
            var in_ = (videoPart.startTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()
            var out_ = (videoPart.endTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()

            val sourceDuration = ori_out - ori_in
            val slotDuration = out_ - in_
            // If 10 s of source fills a 5 s slot, speed is 2.0. It is computed before trimming,
            // and both ranges are cut by the same fraction, so it still fits the trimmed clip.
            val speed = sourceDuration.toDouble() / slotDuration
            // sourceTotal sums untrimmed source lengths, which the audio speed below relies on.
            sourceTotal += sourceDuration

            // Trim a random 5-10% off the start of the first part and off the end of the others
            val trimScale = (5..10).random().toFloat() / 100
            // Source and timeline ranges are cut by the same fraction so they stay in ratio speed.
            if (index == 0) {
                // With a 10 s source, a 5 s slot and a trimScale of 0.08, ori_in moves 0.8 s, in_
                // moves 0.4 s, and the clip lasts 4.6 s.
                ori_in = ori_in + (sourceDuration * trimScale).toLong()
                in_ = in_ + ((out_ - in_) * trimScale).toLong()
            } else {
                out_ = out_ - ((out_ - in_) * trimScale).toLong()
                ori_out = ori_out - (sourceDuration * trimScale).toLong()
            }


            val clipDuration = out_ - in_

            // Clips are placed end to end from currentPosition, so the gaps left by trimming close
            // up.
            videoTrack.addClip(path, currentPosition, ori_in, ori_out).apply {
                changeSpeed(speed, true)

                // Each clip is muted unless volumeData has an entry at the same index.
                setVolumeGain(0f, 0f)
                volumeData.getOrNull(index)?.let {
                    setVolumeGain(it.x, it.y)
                }
                setImageMotionAnimationEnabled(false)
            }
            // Stored values are the timeline values divided by 1000.
            duplicateList.add(
                DuplicatesPart(
                    path = path,
                    trimIn = ori_in / 1000,
                    trimOut = ori_out / 1000,
                    startTimeMs = currentPosition / 1000,
                    endTimeMs = (currentPosition + clipDuration) / 1000
                )
            )
            currentPosition += clipDuration
        }

        audioTrack?.let {
            val path = originalVideoPart.firstOrNull()?.path
                ?: throw IllegalArgumentException("视频不存在")
            // The first part's whole file is added as audio from 0. It is sped up by total source
            // length over timeline length: 16 s over 8 s gives 2.0.
            it.addClip(path, 0)?.apply {
                val audioSpeed = sourceTotal.toDouble() / currentPosition
                changeSpeed(audioSpeed, true)
            }
        }

        // originalVideoPart is replaced in place, after the loop and the audio step that read it,
        // so callers see the trimmed parts.
        originalVideoPart.clear()
        originalVideoPart.addAll(duplicateList)

        blurArea(timeline, renderModel.blurArea)
        processEnd(outTimeline, videoTrack)
        return timeline
    }
}
