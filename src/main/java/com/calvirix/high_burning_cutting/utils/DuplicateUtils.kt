/*
 * Applies one chosen set of edits, picked by a string id, to a Meishe timeline. The edits are a
 * zoom or pan of the first clip, LUT packages downloaded over OkHttp, a blurred copy from a second
 * timeline on an extra track, or a keyed, faint watermark video on an appended track. duplicate is
 * the suspend entry point. It reads only clip 0 of track 0 and returns early when that clip is
 * absent. canApplyOnSourceTimeline and duplicateOnSourceTimeline cover the ids that need neither a
 * clip download nor the sub-timeline, which are blank ids and func8.
 */
package com.calvirix.high_burning_cutting.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.common.tools.download.CallBackUtil
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.meishe.MeisheAssetLoader
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.random.Random
import okhttp3.Call

object DuplicateUtils {
    /**
     * On each call, copies the watermark video from assets into file_cache/watermark.mp4 and then
     * reads its dimensions from that copy.
     */
    private fun addWatermark(timeline: NvsTimeline) {
        val wmDir = FileManager.getTempCacheDir()
        val wmFilePath = File(wmDir, "watermark.mp4").absolutePath
        ResourceUtils.copyFileFromAssets("waterMark1.mp4", wmFilePath)
        val videoTrack = timeline.appendVideoTrack()
        videoTrack.setVolumeGain(0f, 0f)
        val wmInfo = NvsStreamingContext.getAVInfoFromFile(wmFilePath, 0)
        // If the copy's AV info cannot be read, this returns after the track was appended, so the
        // track stays without a clip.
        val wmSize = wmInfo?.getVideoStreamDimension(0) ?: return
        // The clip runs from 0 to the timeline's full duration, so the watermark covers the whole
        // output.
        val wmClip = videoTrack.appendClip(wmFilePath, 0, timeline.duration)
        wmClip.setVolumeGain(0f, 0f)
        // The keying steps run only if the builtin keyer effect was created. They key out the set
        // colour so only the watermark's foreground remains.
        val fxMasterKeyer: NvsFx? = wmClip.appendBuiltinFx("Master Keyer")
        if (fxMasterKeyer != null) {
            val greenColor = NvsColor(0.516f, 0.992f, 0.296f, 1f)
            wmClip.setSourceBackgroundColor(greenColor)
            fxMasterKeyer.setColorVal("Key Color", greenColor)
            fxMasterKeyer.setBooleanVal("Spill Removal", true)
            fxMasterKeyer.setFloatVal("Spill Removal Intensity", 0.0)
            fxMasterKeyer.setFloatVal("Shrink Intensity", 1.0)
        }
        val videoRes = timeline.videoRes
        val resW = videoRes.imageWidth
        val resH = videoRes.imageHeight
        val fxTransform2D: NvsFx? = wmClip.appendBuiltinFx("Transform 2D")
        // Scales the watermark to half the timeline width. For example, resW 1080 and a watermark
        // width of 540 give a zoom of 1.0, so it shows 540 pixels wide.
        val transformZoom = 1.toDouble() * resW / wmSize.width * 0.5
        fxTransform2D?.setFloatVal("Scale X", transformZoom)
        fxTransform2D?.setFloatVal("Scale Y", transformZoom)
        fxTransform2D?.setFloatVal("Opacity", 0.1)
        // Shifts the scaled clip from the centre until its edges meet the frame edges on the
        // negative side of each axis. With resW 1080 and a scaled width of 540, X is -(540 - 270)
        // = -270.
        val clipPositionX = -(resW / 2 - wmSize.width * transformZoom / 2)
        val clipPositionY = -(resH / 2 - wmSize.height * transformZoom / 2)
        fxTransform2D?.setFloatVal("Trans X", clipPositionX)
        fxTransform2D?.setFloatVal("Trans Y", clipPositionY)
    }

    /**
     * return null if download failed
     * @param url url to download
     */
    private suspend fun downloadFile(url: String): String? {
        // Any thrown error other than cancellation ends as null rather than propagating.
        return try {
            // Bridges the OkhttpUtil callback to a coroutine. Failure resumes with null, and
            // success resumes with the saved file's absolute path. The isActive checks keep an
            // already cancelled continuation from being resumed.
            suspendCancellableCoroutine {
                // The file is saved in cacheDir/lutCacheDir under the name FileUtils derives from
                // the URL.
                val dir = File(Utils.getApp().cacheDir, "lutCacheDir")
                val fileName = FileUtils.getFileName(url)
                val downloadFile = dir.absolutePath
                OkhttpUtil.okHttpDownloadFile(url, object : CallBackUtil.CallBackFile(downloadFile, fileName) {
                    override fun onFailure(call: Call, e: Exception) {
                        if (it.isActive) {
                            it.resume(null) {

                            }
                        }
                    }

                    override fun onResponse(response: File) {
                        if (it.isActive) {
                            it.resume(response.absolutePath) {

                            }
                        }
                    }
                })
            }
        } catch (ex: CancellationException) {
            // Rethrows cancellation so that a cancelled caller stops instead of carrying on with
            // null.
            throw ex
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * On load success, the package becomes a timeline-wide video fx at intensity 0.1. On failure,
     * only a toast with the loader's message appears and the timeline is unchanged.
     */
    private fun applyLut(seid: String, localZipPath: String, timeline: NvsTimeline) {
        MeisheAssetLoader.loadAsset(
            0, seid, File(localZipPath),
            object : MeisheAssetLoader.OnAssetLoadListener {
                override fun onLoadSuccess(pakId: String?) {
                    val fx = timeline.addPackagedTimelineVideoFx(
                        0, timeline.duration, pakId
                    )
                    fx.filterIntensity = 0.1f
                }

                override fun onLoadFailed(message: String?) {
                    ToastUtils.showLong(message)
                }
            })
    }

    suspend fun duplicate(dupId: String, timeline: NvsTimeline, subTimeline: NvsTimeline) {
        val videoTrack = timeline.getVideoTrackByIndex(0)
        val videoClip = videoTrack?.getClipByIndex(0) ?: return
        // Clip length in timeline time units. func2 uses it as the time of its end keyframe.
        val duration = videoClip.outPoint - videoClip.inPoint
        // func4 and any unrecognised id leave the timeline unchanged.
        when (dupId) {
            "func1" -> {
                // Zooms to 1.1, then applies the LUT only if the download produced a local path.
                val fxTransform2D = videoClip.appendBuiltinFx("Transform 2D")
                fxTransform2D.setFloatVal("Scale X", 1.1)
                fxTransform2D.setFloatVal("Scale Y", 1.1)

                val lutSeid = "6CD0021F-2FDE-4DD2-BB57-42CBED9CFD46"
                val zipUrl = "https://static.example/meishesdk/0711yanwu.zip"
                // Suspends until the download finishes. A null result skips the LUT without any
                // message.
                downloadFile(zipUrl)?.let { localZipPath ->
                    applyLut(lutSeid, localZipPath, timeline)
                }
            }

            "func2" -> {
                val fxTransform2D = videoClip.appendBuiltinFx("Transform 2D")
                // Keyframes the scale from 1.0 at time 0 to 1.11 at the clip's length, giving a
                // steady zoom across the clip.
                fxTransform2D?.setFloatValAtTime("Scale X", 1.toDouble(), 0)
                fxTransform2D?.setFloatValAtTime("Scale Y", 1.toDouble(), 0)
                fxTransform2D?.setFloatValAtTime("Scale X", 1.11, duration)
                fxTransform2D?.setFloatValAtTime("Scale Y", 1.11, duration)
            }

            "func3" -> {
                val lutId = "D65436B7-D19F-47E0-9A2A-28CECC73D4F2"
                val zipUrl = "https://static.example/meishesdk/0711mitao.zip"
                downloadFile(zipUrl)?.let { localZipPath ->
                    applyLut(lutId, localZipPath, timeline)
                }
            }

            "func4" -> {

            }

            "func5" -> {
                val videoRes = timeline.videoRes
                val fxTransform2D = videoClip.appendBuiltinFx("Transform 2D")
                fxTransform2D?.setFloatVal("Scale X", 1.1)
                fxTransform2D?.setFloatVal("Scale Y", 1.1)

                // The 1.1 zoom adds 5% of the frame on each side, and each offset stays within
                // ±5%. For example, ranX 0.75 at width 1080 gives (0.5) * 1080 * 0.05 = 27 pixels,
                // keeping the enlarged frame over the edges.
                val ranX = Random.nextFloat()
                val ranY = Random.nextFloat()
                val range = 0.05
                val offsetX = (2f * ranX - 1f) * videoRes.imageWidth * range
                val offsetY = (2f * ranY - 1f) * videoRes.imageHeight * range
                fxTransform2D?.setFloatVal("Trans X", offsetX)
                fxTransform2D?.setFloatVal("Trans Y", offsetY)
            }

            "func6" -> {
                val fxTransform2D = videoClip.appendBuiltinFx("Transform 2D")
                fxTransform2D.setFloatVal("Scale X", 1.1)
                fxTransform2D.setFloatVal("Scale Y", 1.1)
                // Adds the builtin "Maid" effect after the zoom, in that order on the clip.
                videoClip.appendBuiltinFx("Maid")
            }

            "func7" -> {
                // Inserts the new track at index 0, so the original track moves to index 1. The
                // sub-timeline is added there as one clip, muted, blurred at radius 50 and zoomed
                // to 1.1. The main clip is shrunk to 0.9.
                val mixTrack = timeline.insertVideoTrack(0)
                val appendClip = mixTrack.appendTimelineClip(subTimeline)
                appendClip.setVolumeGain(0f, 0f)
                val gaussianBlur = appendClip.appendBuiltinFx("Gaussian Blur")
                gaussianBlur?.setFloatVal("Radius", 50.toDouble())
                val fxMixTrans2D = appendClip.appendBuiltinFx("Transform 2D")
                fxMixTrans2D?.setFloatVal("Scale X", 1.1)
                fxMixTrans2D?.setFloatVal("Scale Y", 1.1)

                val fxTransform2D = videoClip.appendBuiltinFx("Transform 2D")
                fxTransform2D?.setFloatVal("Scale X", 0.9)
                fxTransform2D?.setFloatVal("Scale Y", 0.9)
            }

            "func8" -> {
                // Same watermark step that duplicateOnSourceTimeline runs for func8.
                addWatermark(timeline)
            }

            else -> {

            }
        }

    }

    /**
     * Returns true for null, empty or whitespace-only ids and for func8, the ids whose edits need
     * neither the LUT downloads nor the sub-timeline.
     */
    fun canApplyOnSourceTimeline(dupId: String?): Boolean {
        return dupId.isNullOrBlank() || dupId == "func8"
    }

    /**
     * Only func8 changes anything here, by adding the watermark. Every other id, including null,
     * does nothing.
     */
    fun duplicateOnSourceTimeline(dupId: String?, timeline: NvsTimeline) {
        when (dupId) {
            "func8" -> {
                addWatermark(timeline)
            }

            else -> {

            }
        }
    }
}
