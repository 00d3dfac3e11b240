/*
 * Crops a video to one rectangle with a single FFmpeg command and reports start, progress, success
 * or failure through CallBack. If limitSize is set, it also scales the crop down so the longer
 * side fits that size. Call setVideoPath first, so the path and the size in display orientation
 * are known, and then setRectList with at least one rect. execute calls onStart, then builds and
 * runs the command. The output is written to a new .mp4 in the external cache, named by the
 * current time.
 */
package com.calvirix.editor.utils

import android.app.Activity
import android.graphics.Rect

import com.blankj.utilcode.util.FileUtils
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback

import java.io.File

import kotlin.math.max

class VideoCuttingComposeHelper(var activity: Activity) {
    /**
     * Only element 0 is read, and an empty list throws when cropVideo runs.
     */
    private var rectList: List<Rect> = ArrayList()
    private var videoPath: String? = null
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * This is the video width divided by the preview width, set in setVideoPath.
     */
    private var scale = 1f
    /**
     * This is the target for the longer side of the output. A value of zero or less turns scaling
     * off, and scaling also applies only when limitSize is at most the video width or height.
     */
    var limitSize: Int =  -1

    private var callBack: CallBack? = null

    private fun cropVideo() {
        val outputPath = VideoCropFileManager.getExternalCacheFilePath(System.currentTimeMillis().toString(), ".mp4")
        val param = ArrayList<String>()
        param.add("-i")
        param.add(videoPath!!)
        param.add("-vf")

        // Clamping writes into the caller's Rect object, and a right or bottom edge past the video
        // becomes size minus 1.
        val rect = rectList.get(0)
        if (rect.right > videoWidth) rect.right = videoWidth - 1
        if (rect.bottom > videoHeight) rect.bottom = videoHeight - 1

        val cropWidth = rect.right - rect.left
        val cropHeight = rect.bottom - rect.top
        if (limitSize > 0 && (limitSize <= videoWidth || limitSize <= videoHeight)) {
            val max: Int = max(rect.width(), rect.height())
            // For example, a 1000x650 crop with limitSize 500 gives a factor of 0.5, so the output
            // is 500x325, which the next lines round up to 500x326.
            val factor = limitSize.toFloat() / max
            var maxWidth = (rect.width() * factor).toInt()
            var maxHeight = (rect.height() * factor).toInt()
            if (maxWidth % 2 != 0) maxWidth += 1
            if (maxHeight % 2 != 0) maxHeight += 1
            // The filter crops width:height at the left:top offset and then scales the result.
            param.add("crop=${cropWidth}:${cropHeight}:${rect.left}:${rect.top},scale=${maxWidth}:${maxHeight}")
        } else {
            param.add("crop=${cropWidth}:${cropHeight}:${rect.left}:${rect.top}")
        }

        param.add("-max_muxing_queue_size") // 调大复用队列上限
        param.add("9999")
        param.add("-y")
        param.add(outputPath)

        val cmds = param.toTypedArray()
        val cmdsArray = arrayOf(cmds)
        val weightArray = arrayOf(0.8f)
        // The duration in seconds, with a weight of 0.8 for the single command, is passed to the
        // executor alongside the command for progress reporting.
        val duration = VideoCropFfmpegTools.getDurationMs(videoPath) / 1000f

        VideoCropFfmpegTools2.executeFFMPEGCmds(activity, duration, cmdsArray, weightArray, object : MovieGeneratorProgressCallback() {
            override fun onBegin() {
            }

            override fun onProgress(progress: Float) {
                callBack?.onProgress(progress)
            }

            // Success is reported only if the output file exists. Otherwise onFailed is called.
            override fun onFinish(output: File?, progress: Float) {
                // The exists check means a finished run with no output file is reported as a
                // failure.
                if (FileUtils.isFileExists(outputPath)) {
                    callBack?.onSuccess(outputPath)
                } else {
                    callBack?.onFailed()
                }
            }

            override fun onFail(errorCode: Int) {
                callBack?.onFailed()
            }
        })
    }

    fun setVideoPath(videoPath: String, previewScreenW: Int) {
        this.videoPath = videoPath
        val videoInfo = VideoCropFfmpegTools.getVideoInfo(activity, videoPath)
        videoWidth = videoInfo.width
        videoHeight = videoInfo.height

        //出现旋转的情况
        val videoMetadataInfo = VideoCropFfmpegTools.getVideoMetadataInfo(videoPath)
        // A rotation of 90 or 270 swaps the sides, so rect coordinates are in display orientation.
        // For example, a 1920x1080 video with rotation 90 becomes 1080x1920, and with a preview
        // width of 540 the scale is 2.
        if (videoMetadataInfo.rotation % 180 == 90) {
            videoWidth = videoInfo.height
            videoHeight = videoInfo.width
        }
        scale = videoWidth.toFloat() / previewScreenW
    }

    fun setRectList(rectList: List<Rect>) {
        this.rectList = rectList
    }

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    fun execute() {
        callBack?.onStart()
        cropVideo()
    }

    interface CallBack {
        fun onStart()

        fun onSuccess(path: String)

        fun onProgress(progress: Float)

        fun onFailed()
    }
}
