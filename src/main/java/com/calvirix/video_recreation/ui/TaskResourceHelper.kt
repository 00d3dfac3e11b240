package com.calvirix.video_recreation.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.blankj.utilcode.util.AppUtils
import com.calvirix.meishe.TimelineHelper
import com.calvirix.meishe.VideoSize
import com.calvirix.video_recreation.util.FileManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object TaskResourceHelper {

    /**
     * Suspends until the compile callback fires. Resumes with the output path on success or null
     * on failure. The callback is set on the shared context, replacing any other, and cleared when
     * done.
     */
    suspend fun compressVideo(video: String, progressListener: (Int) -> Unit):String? = suspendCoroutine { cot ->
        // 长边超过320时按比例缩小到320，否则宽高传0
        val avInfo = NvsStreamingContext.getAVInfoFromFile(video, 0)
        val videoDimension = avInfo.getVideoStreamDimension(0)

        val dim = 320
        var timelineWidth: Int
        var timelineHeight: Int
        // Example: 1280x720 becomes 320x180, and 720x1280 becomes 180x320. Square sources, or
        // sources with both sides ≤ 320, pass 0x0.
        if (videoDimension.width > videoDimension.height && videoDimension.width > dim) {
            timelineWidth = dim
            timelineHeight =
                (videoDimension.height * (timelineWidth.toFloat() / videoDimension.width)).toInt()
            // Landscape height is rounded down to even. Portrait width is rounded down to a
            // multiple of 4.
            timelineHeight = timelineHeight / 2 * 2
        } else if (videoDimension.height > videoDimension.width && videoDimension.height > dim) {
            timelineHeight = dim
            timelineWidth =
                (videoDimension.width * (timelineHeight.toFloat() / videoDimension.height)).toInt()
            timelineWidth = timelineWidth / 4 * 4
        } else {
            timelineWidth = 0
            timelineHeight = 0
        }

        //创建timeline
        val timeline = TimelineHelper.createTimeline(timelineWidth, timelineHeight, 24)

        val videoTrack = timeline.appendVideoTrack()
        videoTrack.appendClip(video)

        val targetVideoPath =
            File(FileManager.getTempCacheDir(), "${System.currentTimeMillis()}.mp4").absolutePath

        NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback{
            override fun onCompileProgress(nvsTimeline: NvsTimeline, progress: Int) {
                progressListener.invoke(progress)
                if (AppUtils.isAppDebug()) {
                    println(progress)
                }
            }

            override fun onCompileFinished(nvsTimeline: NvsTimeline) {
                NvsStreamingContext.getInstance().setCompileCallback(null)
                NvsStreamingContext.getInstance().removeTimeline(nvsTimeline)
                cot.resume(targetVideoPath)
            }

            override fun onCompileFailed(nvsTimeline: NvsTimeline) {
                NvsStreamingContext.getInstance().setCompileCallback(null)
                NvsStreamingContext.getInstance().removeTimeline(nvsTimeline)
                cot.resume(null)
            }

        })
        // Output height follows the scaled timeline height.
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.videoRes.imageHeight)
        val started = NvsStreamingContext.getInstance().compileTimeline(
            timeline,
            0,
            timeline.duration,
            targetVideoPath,
            256,
            0,
            null,
            0
        )
        if (!started) {
            NvsStreamingContext.getInstance().setCompileCallback(null)
            NvsStreamingContext.getInstance().removeTimeline(timeline)
            cot.resume(null)
        }
    }


    @Throws(FileNotFoundException::class)
    fun createMaskImage(videoSize: VideoSize, selectedDeSubtitleArea: Rect,compressedVideo:String): File {
        val bitmap = Bitmap.createBitmap(
            videoSize.width, videoSize.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()

        paint.setColor(Color.WHITE)

        // 画黑色背景
        canvas.drawColor(Color.BLACK)

        // The mask is white inside the selected area and black elsewhere, at videoSize.
        canvas.drawRect(selectedDeSubtitleArea, paint)

        val avInfo = NvsStreamingContext.getAVInfoFromFile(compressedVideo, 0)
        val videoDimension = avInfo.getVideoStreamDimension(0)

        // The mask is rescaled to the compressed video's dimensions so it lines up with those
        // frames.
        val scaleBitmap = if (videoDimension.width != videoSize.width || videoDimension.height != videoSize.height) {
            Bitmap.createScaledBitmap(bitmap,videoDimension.width,videoDimension.height,true)
        }else bitmap

        val file = File(
            FileManager.getTempCacheDir(),
            System.currentTimeMillis().toString() + ".png"
        )
        // The quality argument has no effect for PNG. The use block closes the stream even if
        // compress throws.
        FileOutputStream(file).use { out -> scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }

        return file
    }


}
