/*
 * Reads video properties and grabs single frames. The property readers open the file with a
 * MediaPlayer, read its size and duration, and release it on every path. If the path is empty or
 * the player fails to prepare, they return zeroed results. The frame grabbers build an ffmpeg
 * command that writes one PNG into the module's external cache directory and return that path. The
 * command runs synchronously on the calling thread through runCommand.
 */
package com.calvirix.editor.utils

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

object VideoCropFfmpegTools {

    /**
     * Mutable result of getVideoInfo; all fields stay 0 when the video cannot be read.
     */
    class FfmpegVideoInfo {
        var width = 0 // 视频宽
        var height = 0//视频高
        var durationS = 0f // 视频时长

        fun setDimen(
            width: Int,
            height: Int
        ) {
            this.width = width
            this.height = height
        }

    }

    /**
     * getVideoMetadataInfo always fills rotation with 0 and isHasAudio with true; only the size
     * and duration come from the file.
     */
    class VideoMetadataInfo(
        val videoWidth: Int,
        val videoHeight: Int,
        /** 毫秒 */
        val durationMs: Int,
        val rotation: Int,
        val isHasAudio: Boolean
    )

    private fun runCommand(command: Array<String>): String {
        /**
         * The global callbacks are left as they are. Only the command's text output is returned,
         * not the execute return code.
         */
        FFmpeg.execute(command)
        /**
         * FFmpeg.execute blocks until the command finishes, so this call must not be made on the
         * main thread for long videos.
         */
        return Config.getLastCommandOutput()
    }

    /**
     * Returns MediaPlayer's duration in milliseconds, or 0 for an empty path or any failure during
     * setup.
     */
    fun getDurationMs(mediaPath: String?): Int {
        if (TextUtils.isEmpty(mediaPath)) {
            return 0
        }
        val mediaPlayer = MediaPlayer()
        var realDurationMs = 0
        try {
            mediaPlayer.setDataSource(mediaPath)
            mediaPlayer.prepare()
            realDurationMs = mediaPlayer.duration
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        } finally {
            // release is wrapped so that a failure while releasing cannot hide the result already
            // read.
            runCatching {
                mediaPlayer.release()
            }
        }
        return realDurationMs
    }

    fun getVideoFrameWithFfmpegInCurThread(srcPath: String): String {
        // The file name is the current time in milliseconds; getExternalCacheFilePath deletes any
        // existing file with that name first, so two calls within the same millisecond share one
        // file.
        val dstPath = VideoCropFileManager.getExternalCacheFilePath(System.currentTimeMillis().toString(), ".png")
        // Placing -ss before -i seeks the input, "-frames 1" stops after one image, and -y lets
        // ffmpeg overwrite the target.
        runCommand(arrayOf(
            "-ss", "0",
            "-i", srcPath,
            "-frames", "1",
            "-f", "image2",
            "-y", dstPath))
        // The path is returned whether or not ffmpeg wrote the file.
        return dstPath
    }

    fun getVideoInfo(context: Context?, videoPath: String?): FfmpegVideoInfo {
        val info = FfmpegVideoInfo()
        if (TextUtils.isEmpty(videoPath)) {
            return info
        }
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(videoPath)
            mediaPlayer.prepare()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // The player is released before the early return so the failed instance does not leak.
            runCatching {
                mediaPlayer.release()
            }
            return info
        }
        val width: Int = mediaPlayer.videoWidth
        val height: Int = mediaPlayer.videoHeight
        val durationS = mediaPlayer.duration
        runCatching {
            mediaPlayer.release()
        }

        info.setDimen(width, height)
        // MediaPlayer reports milliseconds, so 12345 becomes 12.345 seconds.
        info.durationS = durationS.toFloat() / 1000
        return info
    }

    fun getVideoMetadataInfo(videoPath: String?): VideoMetadataInfo {
        if (TextUtils.isEmpty(videoPath)) {
            return VideoMetadataInfo(0, 0, 0, 0, false)
        }
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(videoPath)
            mediaPlayer.prepare()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            runCatching {
                mediaPlayer.release()
            }
            return VideoMetadataInfo(0, 0, 0, 0, false)
        }
        val width: Int = mediaPlayer.videoWidth
        val height: Int = mediaPlayer.videoHeight
        val durationMs: Int = mediaPlayer.duration
        runCatching {
            mediaPlayer.release()
        }
        // Width, height and duration come from the prepared player; the remaining two fields are
        // fixed values.
        val videoMetadataInfo = VideoMetadataInfo(width
            , height
            , durationMs
            , 0
            , true
        )
        return videoMetadataInfo
    }

    /**
     * 提取指定秒数的帧
     * startS: 秒数
     */
    fun getVideoFrameWithFfmpegInCurThread(srcPath: String, startS: Float): String {
        val dstPath = VideoCropFileManager.getExternalCacheFilePath(System.currentTimeMillis().toString(), ".png")
        runCommand(arrayOf(
            "-ss", "$startS",
            "-i", srcPath,
            "-frames", "1",
            "-f", "image2",
            "-y", dstPath))
        return dstPath
    }

    /**
     * 提取指定秒数、宽高的帧
     * startS: 秒数
     */
    fun getVideoFrameWithFfmpegInCurThread(srcPath: String, startS: Float, w: Int, h: Int): String {
        val dstPath = VideoCropFileManager.getExternalCacheFilePath(System.currentTimeMillis().toString(), ".png")
        runCommand(arrayOf(
            "-ss", "$startS",
            "-i", srcPath,
            "-frames", "1",
            "-s", "${w}x${h}",
            "-f", "image2",
            "-y", dstPath))
        return dstPath
    }

}
