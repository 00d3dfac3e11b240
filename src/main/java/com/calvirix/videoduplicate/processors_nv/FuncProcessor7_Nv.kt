/*
 * Builds a two-layer video timeline from the render model's parts and, when it owns that timeline,
 * exports it to a cached MP4. Each part is placed end to end on two video tracks at the same
 * position. The first track gets a blurred copy scaled to 1.1 and the second gets a copy scaled to
 * 0.9. Both copies are sped up or slowed down so the part fills its startTimeMs to endTimeMs span.
 * Only when no outer timeline is passed, one audio clip of the first part's file is added at speed
 * totalDur/realTotalDur. The model's part list is then overwritten with the new positions.
 * `processor` wraps `processorTimeline`, reports progress and turns every non-cancellation error
 * into `Result.failure`.
 */
package com.calvirix.videoduplicate.processors_nv

import android.graphics.PointF
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.provider.deduplicate_nvs.DuplicatesPart
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.videoduplicate.FuncEnum
import com.calvirix.videoduplicate.IRemoveDuplicatesProcessorNvs
import com.calvirix.videoduplicate.Util
import com.calvirix.videoduplicate.getVideoInfo
import com.meicam.sdk.NvsTimeline
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield

class FuncProcessor7_Nv : NvProcessor(), IRemoveDuplicatesProcessorNvs {
    override val funcType: FuncEnum
        get() = FuncEnum.FUNC_7

    /**
     * Millisecond values from the model are converted to timeline units by dividing by 1000 and
     * multiplying by `ITC_NV_TIMEBASE`. It throws `IllegalArgumentException` when a track, a clip
     * or the source video info cannot be obtained.
     */
    override suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?
    ): NvsTimeline {
        val originalVideoPart = renderModel.originalVideoPart
        val newTimeline = setTimeline(outTimeline, targetWidth, targetHeight, targetFps)
        // Reuses track 0 when the timeline already has one. `processBefore` sees that track before
        // its clips are removed.
        val videoTrack = newTimeline.getVideoTrackByIndex(0)?:newTimeline.appendVideoTrack()
        ?:throw IllegalArgumentException("创建VideoTrack失败")
        processBefore(outTimeline, videoTrack)
        videoTrack.removeAllClips()
        val videoTrack2 = newTimeline.appendVideoTrack()?:throw IllegalArgumentException("创建VideoTrack失败")
        val originalFile = getVideoInfo(originalVideoPart.first().path)
        if (originalFile==null){
            throw IllegalArgumentException("获取视频信息失败")
        }
//        实际的片段持续时间
        var totalDur = 0L
//        时间线上的持续时间
        var realTotalDur = 0L
//        背景层的位置偏移
        val fillList = arrayListOf<PointF>()
        // Offsets range over plus or minus 5% of the source size. For example, a width of 1920
        // gives baseX 96, so each x offset falls in [-96, 96].
        val baseX = originalFile.width * 0.1 * 0.5
        val baseY = originalFile.height * 0.1 * 0.5
        originalVideoPart.forEach { _ ->
//            随机生成背景层的偏移量
            fillList.add(PointF(((Math.random() * 2 - 1) * baseX).toFloat(), ((Math.random() * 2 - 1) * baseY).toFloat()))
        }
//         outTimeline != null 时不需要加音频
        val audioTrack = if (outTimeline == null) {
            newTimeline.appendAudioTrack() ?: throw IllegalArgumentException("创建AudioTrack失败")
        } else {
            null
        }

        val instAllList = arrayListOf<DuplicatesPart>()
        originalVideoPart.forEachIndexed { index, duplicatesPart ->
            yield()
            LogUtils.w("${funcType.name}->${index + 1}/${originalVideoPart.size}")
            val path = duplicatesPart.path
            // For example, a trimIn of 2500 ms becomes 2.5 × `ITC_NV_TIMEBASE`.
            val trimIn = (duplicatesPart.trimIn / 1000.0 * ITC_NV_TIMEBASE.toDouble()).toLong()
//          ITC_NV_TIMEBASE会统一转换为相同基准的时间
            val trimOut = (duplicatesPart.trimOut / 1000.0 * ITC_NV_TIMEBASE.toDouble()).toLong()

//            视频截取的片段的持续时间
            val startTimeMs =
                (duplicatesPart.startTimeMs / 1000.0 * ITC_NV_TIMEBASE.toDouble()).toLong()
            val endTimeMs = (duplicatesPart.endTimeMs / 1000.0 * ITC_NV_TIMEBASE.toDouble()).toLong()

            // currDur is the length taken from the source, while totalDurNeed below is the length
            // the part must occupy on the timeline.
            val currDur = trimOut - trimIn
            totalDur += currDur
//            当前需要截取视频的持续时间
            val totalDurNeed = endTimeMs - startTimeMs
//            正确的持续时间
            val currRealDur = totalDurNeed

//            计算速度
            val speed = currDur.toDouble() / currRealDur

//            视频层
            val newVideoClip = videoTrack.addClip(
                path,
//                加上之前所有的时间
                realTotalDur,
                trimIn,
                trimOut
            )?:throw IllegalArgumentException("创建VideoTrack失败")
//            调整速度
            newVideoClip.changeSpeed(speed, true)
            // Volume is zeroed first and only restored from `volumeData` when an entry exists for
            // this index, so later parts stay silent.
            newVideoClip.setVolumeGain(0f, 0f)
            if (index < volumeData.size) {
                val pointF = volumeData[index]
                newVideoClip.setVolumeGain(pointF.x, pointF.y)
            }
            newVideoClip.setImageMotionAnimationEnabled(false)
//             1. 模糊效果
            val newBlurVideoFx =  newVideoClip.appendBuiltinFx("Gaussian Blur")
            // The blur and the 1.1 scale below apply only to the first track's clip.
            newBlurVideoFx?.setFloatVal("Radius", 50.0)
//             2. 变形 -> 缩放
            val newTransform2DFx = newVideoClip.appendBuiltinFx("Transform 2D")
            newTransform2DFx?.setFloatVal("Scale X", 1.1)
            newTransform2DFx?.setFloatVal("Scale Y", 1.1)
//            新增第二层视频层
            val newVideoClip2 = videoTrack2.addClip(
                path,
                realTotalDur,
                trimIn,
                trimOut
            )?:throw IllegalArgumentException("创建VideoTrack失败")
            // Uses the same speed as the first copy, so both layers stay aligned frame for frame
            // over the same span.
            newVideoClip2.changeSpeed(speed, true)
            newVideoClip2.setVolumeGain(0f, 0f)
            newVideoClip2.setImageMotionAnimationEnabled(false)
//            变形 -> 缩放
           val newTransform2DFx2 = newVideoClip2.appendBuiltinFx("Transform 2D")
            newTransform2DFx2?.setFloatVal("Scale X", 0.9)
            newTransform2DFx2?.setFloatVal("Scale Y", 0.9)
            // Records where the part now sits on the timeline, with each value divided by 1000.
            instAllList.add(
                DuplicatesPart(
                    path,
                    trimIn / 1000,
                    trimOut / 1000,
                    realTotalDur / 1000,
                    (realTotalDur + currRealDur) / 1000
                )
            )
            // Advancing by the target span makes the next part start exactly where this one ends.
            realTotalDur += currRealDur
        }
//        音频层：整段原始音频按总时长变速
        if (audioTrack != null) {
            val path = originalVideoPart.firstOrNull()?.path ?: throw IllegalArgumentException("视频不存在")
            val newAudioClip = audioTrack.addClip(
                path, 0L
            )
            // For example, 10 s of trimmed source laid into 5 s of timeline gives speed 2.0. If
            // addClip returns null, the speed change is skipped.
            newAudioClip?.changeSpeed(totalDur.toDouble() / realTotalDur, true)
        }
        // The list is replaced in place, so the caller's `RenderModel` holds the new positions
        // after this returns.
        originalVideoPart.clear()
        originalVideoPart.addAll(instAllList)
        // Runs after every clip exists so that `blurArea` acts on the finished tracks.
        blurArea(newTimeline, renderModel.blurArea)
        processEnd(outTimeline,videoTrack)
        return newTimeline
    }

    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((progress: Float) -> Unit)?
    ): Result<String> {
        return try {
            val originalVideoInfo = getVideoInfo(renderModel.originalVideoPart.first().path)
                ?: throw IllegalArgumentException("获取视频信息失败")

            val fpsList = originalVideoInfo.fps
            onProgress?.invoke(0.3f)
            val newVideoFile = File(Util.cacheComposeVideoDir, "dup_${System.currentTimeMillis()}.mp4")
            // 获取视频宽高
            val mWidth = originalVideoInfo.width * 4 / 4
            val mHeight = originalVideoInfo.height * 2 / 2
            val process = processorTimeline(outTimeline, renderModel, mWidth, mHeight, fpsList)

            // With an outer timeline no compose runs here, and the returned path names a file this
            // method does not write.
            if (outTimeline==null){
                compose(process,newVideoFile.absolutePath,mHeight){
                    // Compose progress arrives as 0–100 and is mapped to 0–1.
                    onProgress?.invoke(it.toFloat() / 100)
                }
            }
            onProgress?.invoke(1f)
           return Result.success(newVideoFile.absolutePath)
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation, such as from `yield` in the clip loop, propagating
            // instead of becoming `Result.failure`.
            throw e
        } catch (t: Throwable) {
            // Every failure other than cancellation, including the IllegalArgumentExceptions
            // above, is returned as Result.failure.
            Result.failure(t)
        }
    }
}
