/*
 * Builds a video timeline from the model's clip parts and can also encode it to an mp4 in the
 * compose cache. Each part's trimmed source is sped up or slowed down so it fills its target time
 * slot, with fades between neighbours, a looped colour-keyed faint watermark copied from the app
 * assets, and blur areas. processor is the entry point: it reads the first part's media info,
 * measures the parts with getVideoPartsBean, builds the timeline with processorTimeline, and
 * encodes only when no outside timeline is passed, reporting progress from 0 to 1.
 * processorTimeline writes the parts back into renderModel.originalVideoPart with their new
 * timeline positions, so that list changes on each call.
 */
package com.calvirix.videoduplicate.processors_nv

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.architecture.base.application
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
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.yield
import kotlin.math.ceil

/*
* 功能8:改变视频的速度
* */
class FuncProcessor8_Nv : NvProcessor(), IRemoveDuplicatesProcessorNvs {

    /**
     * Copies an asset 1 KB at a time into subtitleCacheDir under the app cache and returns its
     * absolute path, or null on any IOException such as a missing asset. An existing copy is
     * overwritten because FileOutputStream truncates it, and both streams are closed in finally
     * whether or not the copy succeeds.
     */
    private fun copyAssetToCache(assetFileName: String): String? {
        val assetManager = application.assets
        val cacheDir = File(application.cacheDir, "subtitleCacheDir")
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        return try {
            inputStream = assetManager.open(assetFileName)
            val outFile = File(cacheDir, assetFileName)
            // createOrExistsFile makes sure the file, and its missing folder, exist before it is
            // opened for writing.
            if (!outFile.exists()) FileUtils.createOrExistsFile(outFile)

            outputStream = FileOutputStream(outFile)
            val buffer = ByteArray(1024)
            var read: Int
            // read returns -1 at the end, and only `read` bytes are written because the last chunk
            // can be shorter than the buffer.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * The watermark asset is copied again on each call.
     */
    private fun copyWaterMark(): String? {
        return copyAssetToCache("waterMark1.mp4")
    }


    override val funcType: FuncEnum
        get() = FuncEnum.FUNC_8
    

    /**
     * Sums the trimmed part durations and appends one VideoPartBean per part, laid end to end.
     * Each endTime runs four frames past the next start: at 25 fps a frame is 40 ms, so a part
     * trimmed from 1000 to 4000 gets start 0 and end 3160, and the next part starts at 3000.
     */
    private suspend fun getVideoPartsBean(
        originalVideoPart: List<DuplicatesPart>,
        singleFrameCost: Float,
        videoInfo: MediaInfo,
        videoParts: ArrayList<VideoPartBean>,
        onProgress: ((Float) -> Unit)?
    ): Long {
        var length = 0L
        var partStart = 0L
        originalVideoPart.forEachIndexed { index, it ->
            val clipVideoInfo = loadVideoInfo(it.path)
            val partDuration = it.trimOut - it.trimIn
            length += partDuration
            videoParts.add(
                VideoPartBean(
                    path = it.path,
                    name = "",
                    width = clipVideoInfo.width,
                    height = clipVideoInfo.height,
                    startTime = partStart,
                    endTime = partStart + partDuration + (singleFrameCost * 4).toLong(),
                    duration = partDuration,
                    trimIn = it.trimIn,
                    trimOut = it.trimOut
                )
            )
            partStart += partDuration
            // This covers the first 30% of progress: three parts report 0, 0.1 and 0.2, and
            // processor then sends 0.3.
            onProgress?.invoke((index / originalVideoPart.size.toFloat()) * 0.3f)
        }
        return length
    }

    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?,
    ): Result<String> {
        // runCatching turns any exception, including first() on an empty list, into a failed
        // Result.
        return kotlin.runCatching {
            val originalVideoPart = renderModel.originalVideoPart

            val result = getVideoInfo(originalVideoPart.first().path) ?: throw IllegalArgumentException("获取视频信息失败")
            val fps = result.fps
            val allVideoParts = ArrayList<VideoPartBean>()
            // 1000 / fps gives milliseconds per frame, taken from the first part only.
            var totalDuration = getVideoPartsBean(originalVideoPart, 1000 / fps.toFloat(), result, allVideoParts, onProgress)
            // A total of zero or less, for example when every trimOut is at or below its trimIn,
            // fails the run.
            if (totalDuration <= 0L) {
                throw IllegalArgumentException()
            }
            onProgress?.invoke(0.3f)

            // The timestamped name keeps repeated runs from overwriting earlier outputs.
            val targetFile = File(Util.cacheComposeVideoDir, "dup_${System.currentTimeMillis()}.mp4")

            val timeline = processorTimeline(outTimeline, renderModel, result.width, result.height, fps)

            // With an outside timeline nothing is encoded here, yet the path is still returned.
            if (outTimeline == null) {
                // The compose progress value is divided by 100 before it is passed on.
                compose(timeline, targetFile.absolutePath, result.height) {
                    onProgress?.invoke(it / 100f)
                }
            }



            onProgress?.invoke(0.99f)

            targetFile.absolutePath.apply {
                onProgress?.invoke(1f)
            }
        }
    }

    /**
     * Clears video track 0 and refills it with the parts laid end to end, then adds fades, a
     * watermark track and blur. originalVideoPart must be mutable and non-empty.
     */
    override suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?,
    ): NvsTimeline {
        val originalVideoPart = renderModel.originalVideoPart

        val timeline = setTimeline(outTimeline, targetWidth, targetHeight, targetFps)

        val videoTrack = timeline.getVideoTrackByIndex(0) ?: timeline.appendVideoTrack() ?: throw IllegalArgumentException("创建VideoTrack失败")

        // processBefore runs before removeAllClips, so it still sees the clips already on the
        // track.
        processBefore(outTimeline, videoTrack)

        videoTrack.removeAllClips()

        var videoDuration = 0L

        // Only a standalone timeline gets an audio track.
        val audioTrack = if (outTimeline == null) timeline.appendAudioTrack() ?: throw IllegalArgumentException("创建AudioTrack失败") else null

        // The first part's source must exist
        if (originalVideoPart.isEmpty()) throw IllegalArgumentException("视频不存在")

        val newArray = ArrayList<DuplicatesPart>()
        originalVideoPart.forEachIndexed { index, it ->
            yield()

            LogUtils.w("${funcType.name}->${index + 1}/${originalVideoPart.size}")

            val clipPath = it.path
            // Milliseconds divided by 1000 and multiplied by ITC_NV_TIMEBASE give timeline units,
            // and the source range and the target slot are converted alike.
            val stIn = (it.trimIn / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val stOut = (it.trimOut / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val dstIn = (it.startTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val dstOut = (it.endTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val sourceDur = stOut - stIn
            val dur = dstOut - dstIn
            val clip = videoTrack.addClip(clipPath, videoDuration, stIn, stOut).also {
                // Speed is source length over slot length: a 4 s source in a 2 s slot plays at 2.0
                // and a 2 s source in a 4 s slot at 0.5, so the clip fills dur and the next clip
                // starts at videoDuration + dur.
                it.changeSpeed(sourceDur.toDouble() / dur, true)
                // The clip is muted first, and the volumeData entry at the same index restores its
                // gain when one exists, so parts beyond that list stay silent.
                it.setVolumeGain(0f, 0f)
                val volume = volumeData.getOrNull(index)
                if (volume != null) {
                    it.setVolumeGain(volume.x, volume.y)
                }
            }
            // Each part's audio uses the same trim, slot and speed as its video clip.
            audioTrack?.addClip(clipPath, videoDuration, stIn, stOut)?.changeSpeed(sourceDur.toDouble() / dur, true)
            // The trim and timeline position are stored divided by 1000, and the start comes from
            // the running videoDuration rather than the input startTimeMs.
            newArray.add(
                DuplicatesPart(
                    path = clipPath,
                    trimIn = stIn / 1000L,
                    trimOut = stOut / 1000L,
                    startTimeMs = videoDuration / 1000L,
                    endTimeMs = (videoDuration + dur) / 1000L,
                )
            )
            videoDuration += dur
        }

        // Adds one Fade between each adjacent pair of clips, so a single clip gets none.
        for (i in 0 until videoTrack.clipCount - 1) {
            yield()
            videoTrack.setBuiltinTransition(i, "Fade")
        }

        // If the asset copy fails, the watermark is skipped and the rest still runs.
        val waterMark = copyWaterMark()
        waterMark?.run {
            val waterMarkTrack = timeline.appendVideoTrack()
            val videoInfo = getVideoInfo(waterMark) ?: throw IllegalArgumentException("获取视频信息失败")
            val sourceDuration = (NV_TIME_BASE * videoInfo.durationS).toLong()
            val loopTime = videoDuration
            var startTime = 0L
            // The watermark repeats to cover the video: a videoDuration of 25 with a
            // sourceDuration of 10 gives three clips at 0, 10 and 20, the last trimmed to 5.
            val clipNumber = ceil(loopTime.toDouble() / sourceDuration).toInt()
            for (ii in 0 until clipNumber) {
                yield()
                val clip = waterMarkTrack.addClip(waterMark, startTime, 0, if (startTime + sourceDuration > loopTime) loopTime - startTime else sourceDuration)


                clip.setVolumeGain(0f, 0f)
                clip.setImageMotionAnimationEnabled(false)

                // Master Keyer keys out nvsColor with spill removal, and the same colour is set as
                // the source background.
                clip.appendBuiltinFx("Master Keyer")?.apply {
                    val nvsColor = NvsColor(0.516f, 0.992f, 0.296f, 1.0f)
                    clip.setSourceBackgroundColor(nvsColor)
                    setColorVal("Key Color", nvsColor)
                    setBooleanVal("Spill Removal", true)
                    setFloatVal("Spill Removal Intensity", 0.0)
                    setFloatVal("Shrink Intensity", 1.0)
                }

                val nvsVideoResolution = timeline.videoRes
                val videoWidth = nvsVideoResolution.imageWidth
                val videoHeight = nvsVideoResolution.imageHeight

                val transXFx = clip.appendBuiltinFx("Transform 2D")
                    // The scale makes the watermark half the timeline width, using one factor on
                    // both axes to keep its aspect: a 1080-wide timeline and a 540-wide watermark
                    // give 1.0.
                    val trScale = 0.5 * (videoWidth.toDouble() / videoInfo.width)
                    transXFx?.setFloatVal("Scale X", trScale )
                    transXFx?.setFloatVal("Scale Y", trScale)


                    transXFx?.setFloatVal("Opacity", 0.1)
                    // The offset is half the frame minus half the scaled watermark, so the numbers
                    // above give -(540 - 270) = -270. Note that videoWidth / 2 is integer
                    // division.
                    transXFx?.setFloatVal("Trans X", -((videoWidth / 2) - videoInfo.width * trScale / 2.0))
                    transXFx?.setFloatVal("Trans Y", -( (videoHeight / 2) - videoInfo.height * trScale / 2.0))

                startTime += sourceDuration
            }
        }


        // The list is replaced only after the loop, so the caller sees the new timings.
        originalVideoPart.clear()
        originalVideoPart.addAll(newArray)
        blurArea(timeline, renderModel.blurArea)

        processEnd(outTimeline, videoTrack)

        return timeline
    }
}
