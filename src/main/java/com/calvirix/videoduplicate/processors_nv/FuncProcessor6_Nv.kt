/*
 * Builds a deduplicated video from the parts in a RenderModel using the NVS timeline SDK.
 * processor reads the first part's media info to get the frame rate, and getVideoPartsBean checks
 * that the trimmed parts have a positive total length. processorTimeline then lays every part end
 * to end on a main track and a slightly enlarged copy track, with an optional audio track. It
 * drops the first 20% of the first part and writes the resulting parts back into the render model.
 * Only when no external timeline is passed does processor render the timeline to a file in the
 * cache directory.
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
import com.meicam.sdk.NvsAudioTrack
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsMaskRegionInfo
import com.meicam.sdk.NvsPosition2D
import com.meicam.sdk.NvsTimeline
import java.io.File
import kotlinx.coroutines.yield

class FuncProcessor6_Nv() : NvProcessor(), IRemoveDuplicatesProcessorNvs {
    /**
     * Its name prefixes the per-part progress log in processorTimeline.
     */
    override val funcType: FuncEnum = FuncEnum.FUNC_6

    /**
     * Runs in runCatching, so failures come back as a failed Result. This includes an empty part
     * list at first() and an unreadable first file. The output path is returned even when
     * outTimeline is supplied and no file is rendered.
     */
    override suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?
    ): Result<String> = kotlin.runCatching {
        val originalVideoPart = renderModel.originalVideoPart
        val videoInfo0 = getVideoInfo(originalVideoPart.first().path)
            ?: throw IllegalArgumentException("获取视频信息失败")
        val targetFps = videoInfo0.fps

        val parts = ArrayList<VideoPartBean>()
        // The frame duration is 1000 divided by the fps, so 25 fps gives 40. A non-positive total
        // duration makes the call fail.
        val totalOutD = getVideoPartsBean(originalVideoPart, (1_000f / targetFps), videoInfo0, parts, onProgress)
            .takeIf { it > 0L } ?: throw IllegalArgumentException()
        // getVideoPartsBean reports up to 0.3 of the progress, and this sets it to exactly 0.3.
        onProgress?.invoke(0.3f)

        // Integer multiply-then-divide leaves the source width and height unchanged here.
        val composeW = videoInfo0.width * 4 / 4
        val composeH = videoInfo0.height * 2 / 2



        val dest = File(Util.cacheComposeVideoDir, "dup_${System.currentTimeMillis()}.mp4")
        val compose = processorTimeline(outTimeline,renderModel,composeW,composeH,targetFps)
        if (outTimeline == null){
            // The compose callback's progress is divided by 100 to give a 0–1 fraction.
            compose(compose, dest.absolutePath, composeH) { progress ->
                onProgress?.invoke(progress / 100f)
            }
        }


        onProgress?.invoke(1f)
        dest.absolutePath
    }


    /**
     * Computes each part's slot when placed end to end and returns the summed length. Units are
     * the same as trimIn and trimOut. Example: parts of 10000 and 5000 give the first part trimIn
     * +2000 and slot 0–8000, the second part slot 8000–13000, and a return value of 13000.
     */
    private suspend fun getVideoPartsBean(
        originalVideoPart: List<DuplicatesPart>, frameDuration: Float, videoInfo: MediaInfo, videoParts: ArrayList<VideoPartBean>, onProgress: ((Float) -> Unit)?
    ): Long {
        var speedDuration = 0L
        var timelinePosition = 0L
        originalVideoPart.forEachIndexed { index, part ->
            val mediaInfo = loadVideoInfo(part.path)
            val clipTimeDuration = (part.trimOut - part.trimIn)
            //----------------头尾处理--------------------------------
            var tIn = 0L
            if (index == 0) {
                tIn = (clipTimeDuration * 0.2).toLong()
            }
            val afterTrimDuration = clipTimeDuration - tIn
            //----------------------------------------------

            val clipOutDuration = afterTrimDuration

            val partBean = VideoPartBean(
                path = part.path,
                name = "",
                width = mediaInfo.width,
                height = mediaInfo.height,
                startTime = timelinePosition,
                endTime = timelinePosition + clipOutDuration,
                duration = clipTimeDuration,
                trimIn = part.trimIn + tIn,
                trimOut = part.trimOut
            )
            videoParts += partBean

            timelinePosition += clipOutDuration
            speedDuration += afterTrimDuration
            // Reports index/size × 0.3, so the last part reports (n−1)/n × 0.3.
            onProgress?.invoke((index / originalVideoPart.size.toFloat()) * 0.3f)
        }

        return speedDuration
    }




    /**
     * Converts each part's trim and slot times into timeline units. It speeds each clip so its
     * source range fills its slot and mirrors it onto an enlarged copy track. At the end it
     * replaces renderModel.originalVideoPart with the placed parts. A second call on the same
     * model therefore starts from already-trimmed values.
     */
    override suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?
    ): NvsTimeline {
        val originalVideoPart = renderModel.originalVideoPart
        val compose = setTimeline(outTimeline,targetWidth,targetHeight,targetFps)

        val composeVideo = compose.getVideoTrackByIndex(0) ?: compose.appendVideoTrack()
        processBefore(outTimeline,composeVideo)
        composeVideo.removeAllClips()

        // The result is discarded and only the null check matters: an unreadable first file aborts
        // before any clips are added.
        getVideoInfo(originalVideoPart.first().path)
            ?: throw IllegalArgumentException("创建VideoTrack失败")
        val undergroundVideo = compose.appendVideoTrack()
            ?: throw IllegalArgumentException("创建VideoTrack失败")
        var audio: NvsAudioTrack? = null
        // An audio track is only added when building a fresh timeline.
        if (outTimeline == null){
            audio  = compose.appendAudioTrack()
            ?: throw IllegalArgumentException("创建AudioTrack失败")
        }


        var speedDuration = 0L
        var timelinePosition = 0L
        val res = ArrayList<DuplicatesPart>()


        originalVideoPart.forEachIndexed { index, part ->
            yield()
            LogUtils.w("${funcType.name}->${index+1}/${originalVideoPart.size}")
            val path = part.path
            var tIn = (part.trimIn / 1000.0 * ITC_NV_TIMEBASE).toLong()
            var tOut = (part.trimOut / 1000.0 * ITC_NV_TIMEBASE).toLong()
            var sTime = (part.startTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()
            var eTime = (part.endTimeMs / 1000.0 * ITC_NV_TIMEBASE).toLong()
            val clipTimeDuration = tOut - tIn
            val sourceDuration = clipTimeDuration.toFloat()
            val timelineDuration = (eTime - sTime).toFloat()
            // Source length over slot length: 10 s of source in a 5 s slot gives 2.0, double
            // speed.
            val scaleSave = sourceDuration / timelineDuration
            speedDuration += clipTimeDuration
            //----------------头尾处理--------------------------------
            var headTrim = 0L
            // Both the source start and the slot start move by 20% of their own lengths, so the
            // speed ratio stays the same. Example: 10 s of source in a 5 s slot gives tIn +2 s and
            // sTime +1 s, leaving 8 s in 4 s.
            if (index == 0) {
                //去掉开头20%的重复视频画面
                headTrim = (sourceDuration * 0.2f).toLong()
                tIn += headTrim
                sTime += (timelineDuration * 0.2f).toLong()
            }

            // Length on the output timeline. timelinePosition advances by this amount, so parts are
            // laid end to end with no gaps.
            val afterTrimDuration = eTime - sTime

            //----------------------------------------------

            val clipOutDuration = afterTrimDuration
            val clip = composeVideo.addClip(path, timelinePosition, tIn , tOut)
            // Clips are muted unless volumeData has an entry at this part's index, which then sets
            // both gains.
            clip.setVolumeGain(0f,0f)
            val point = volumeData.getOrNull(index)
            if (point != null){
                clip.setVolumeGain(point.x,point.y)
            }
            clip.changeSpeed(scaleSave.toDouble(),true)


            // The copy track holds the same source range at the same position and speed. It is
            // muted, has a transparent background and is scaled 1.1 in both axes.
            val clipOnUnderground = undergroundVideo.addClip(path, timelinePosition, tIn , tOut)
                ?: throw IllegalArgumentException("创建VideoTrack失败")

            clipOnUnderground.changeSpeed(scaleSave.toDouble(),true)
            clipOnUnderground.setSourceBackgroundColor(NvsColor(0f, 0f, 0f, 0f))
            clipOnUnderground.setVolumeGain(0f,0f)
            clipOnUnderground.setImageMotionAnimationEnabled(false)
            clipOnUnderground.apply {
                val fx = appendBuiltinFx("Transform 2D").apply {
                    setFloatVal("Scale X", 1.1,)
                    setFloatVal("Scale Y", 1.1)
                }
            }

            // The values are divided by 1000 before being stored back into the model.
            res.add(
                DuplicatesPart(
                    path = path,
                    trimIn = tIn / 1000,
                    trimOut = tOut / 1000,
                    startTimeMs = timelinePosition / 1000,
                    endTimeMs = (timelinePosition + clipOutDuration) / 1000,
                )
            )
            // Only odd-indexed parts whose slot is longer than one second get the keyframed mask.
            if (index % 2 == 1 && clipOutDuration > (1.0 * ITC_NV_TIMEBASE).toLong()){
                val maid = clipOnUnderground.appendBuiltinFx("Maid")

                // A square spanning ±1.5 and rotated −45°, with a feathered edge of 10.
                val region1 = NvsMaskRegionInfo.RegionInfo(0).apply {
                    setPoints(
                        listOf(
                            NvsPosition2D(-1.5f, 1.5f),
                            NvsPosition2D(1.5f, 1.5f),
                            NvsPosition2D(1.5f, -1.5f),
                            NvsPosition2D(-1.5f, -1.5f)
                        )
                    )
                    setTransform2D(
                        NvsMaskRegionInfo.Transform2D(
                            NvsPosition2D(0f, 0f), NvsPosition2D(1f, 1f), -45f, NvsPosition2D(0f, 0f)
                        )
                    )
                }
                val mask1 = NvsMaskRegionInfo().apply {
                    regionInfoArray.addAll(listOf(region1))
                }
                maid?.apply {
                    setRegionInfo(mask1)
                    setRegional(true)
                    setIgnoreBackground(true)
                    setRegionalFeatherWidth(10f)
                    setInverseRegion(false)
                }
                val clipOutTime = clipOutDuration

                // All four points lie on y = −1.5, so this region has no area.
                val region2 = NvsMaskRegionInfo.RegionInfo(0).apply {
                    setPoints(
                        listOf(
                            NvsPosition2D(-1.5f, -1.5f),
                            NvsPosition2D(1.5f, -1.5f),
                            NvsPosition2D(1.5f, -1.5f),
                            NvsPosition2D(-1.5f, -1.5f)
                        )
                    )
                    setTransform2D(
                        NvsMaskRegionInfo.Transform2D(
                            NvsPosition2D(0f, 0f), NvsPosition2D(1f, 1f), -45f, NvsPosition2D(0f, 0f)
                        )
                    )
                }
                val mask2 = NvsMaskRegionInfo().apply {
                    regionInfoArray.addAll(listOf(region2))
                }
                // Keys run from the full square one second before clipOutDuration to the flat
                // region at clipOutDuration, so the masked area collapses over that final second.
                maid?.setRegionInfoAtTime(mask1,clipOutTime-(1.0 * ITC_NV_TIMEBASE).toLong())
                maid?.setRegionInfoAtTime(mask2,clipOutTime)
            }

            timelinePosition += clipOutDuration
        }
        // The audio of the first part's file is placed at 0. Its speed is the summed untrimmed
        // source length over the final timeline length: 20 s of source on a 10 s timeline plays at
        // 2.0.
        audio?.apply {
            val path = originalVideoPart.firstOrNull()?.path?:run { throw IllegalArgumentException("视频不存在") }
            val cAudio = this.addClip(path, 0)
            val speed = speedDuration.toDouble() / timelinePosition
            cAudio?.changeSpeed(speed,true)
        }
        // Replaced in place, so callers holding this list see the new values.
        originalVideoPart.clear()
        originalVideoPart.addAll(res)
        blurArea(compose,renderModel.blurArea)
        processEnd(outTimeline,composeVideo)
        return compose
    }

}
