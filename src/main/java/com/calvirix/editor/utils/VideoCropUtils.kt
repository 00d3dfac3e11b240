/*
 * Extracts evenly spaced frames from a video on a background task and passes each frame with its
 * index to a callback. It first reads one thumbnail on the calling thread only to learn the frame
 * size, halves both sides until the pixel count is at most 32640, and recycles that probe. The
 * task reads frames through MediaMetadataRetriever. If anything in it throws, the task reads the
 * same times and sizes again, one frame at a time, through VideoCropBitmapUtils. A shared stop
 * flag is checked after each frame is read.
 */
package com.calvirix.editor.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build

import com.calvirix.editor.thread.BackgroundExecutor
import com.calvirix.editor.thread.SingleCallback

@Suppress("DEPRECATION")
object VideoCropUtils {
    /**
     * Each call appends the id of its background task, and the id is the current time in
     * milliseconds.
     */
    private val pendingTaskIds = ArrayList<String>()
    /**
     * When this is true at the check after a frame read, the loop resets it to false and ends
     * without delivering that frame, so one request stops one running loop.
     */
    private var stopShooting = false


    /**
     * 获取视频指定时间点的帧缩略图
     * @param context 上下文
     * @param videoUri 视频URI
     * @param totalThumbsCount 要提取的缩略图数量
     * @param startPosition 开始时间（毫秒）
     * @param endPosition 结束时间（毫秒）
     */
    fun shootVideoThumbInBackground(
        context: Context?, videoUri: Uri, totalThumbsCount: Int, startPosition: Long,
        endPosition: Long, callback: SingleCallback<Bitmap?, Int>
    ) {
        val videoPath = videoUri.path
        // Uri.path is null for opaque URIs, and a null or empty path returns without any callback.
        if (videoPath.isNullOrEmpty()) return

        var bitmap = VideoCropBitmapUtils.getVideoThumb(videoPath)
        if (bitmap == null) {
            bitmap = VideoCropBitmapUtils.getVideoThumb(videoPath, 0.1f)
        }
        // When neither probe read gives a bitmap, the size falls back to 136x240, which is exactly
        // 32640 pixels, so the loop below leaves it unchanged.
        var width: Int = bitmap?.width ?: 136
        var height: Int = bitmap?.height ?: 240
        // 限制缩略图的像素数
        while (width * height > 32640) {
            width /= 2
            height /= 2
        }
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        val taskId = System.currentTimeMillis().toString()
        pendingTaskIds.add(taskId)
        BackgroundExecutor.execute(object : BackgroundExecutor.Task(taskId, 0L, "") {
            override fun execute() {
                var lastScaledFrame: Bitmap? = null
                try {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(context, videoUri)
                    // For example, start 0, end 10000 and a count of 5 give 2500 ms, so frames are
                    // read at 0, 2500, …, 10000. A count of 1 reads only the start, and a count of
                    // 0 reads nothing.
                    val interval = if (totalThumbsCount > 1) (endPosition - startPosition) / (totalThumbsCount - 1) else 0L
                    for (i in 0 until totalThumbsCount) {
                        var frameTime = startPosition + interval * i
                        var frame: Bitmap?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            // Frame times are in milliseconds here, but the retriever takes
                            // microseconds. The closest sync frame is tried first and the previous
                            // sync frame second.
                            frame = mediaMetadataRetriever.getScaledFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height)
                            if (frame == null) {
                                frame = mediaMetadataRetriever.getScaledFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC, width, height)
                            }
                        } else {
                            // Below API 27 the full-size frame is read and then scaled by hand to
                            // the same target size.
                            val bitmapArgb8888 = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                ?: mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
                            if (bitmapArgb8888 != null) {
                                frame = try {
                                    // lastScaledFrame keeps the last scaled frame so that a later
                                    // failed read can reuse it.
                                    lastScaledFrame = Bitmap.createScaledBitmap(bitmapArgb8888, width, height, false)
                                    lastScaledFrame
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    // If scaling fails, the unscaled frame is delivered instead.
                                    bitmapArgb8888
                                }
                            } else {
                                // 取帧失败时沿用上一张缩放后的缩略图
                                frame = lastScaledFrame
                            }
                        }
                        if (stopShooting) {
                            stopShooting = false
                            break
                        }
                        // This runs on the background thread, and frame may be null, so receivers
                        // must switch threads themselves and handle null.
                        callback.onSingleCallback(frame, i)
                    }
                    mediaMetadataRetriever.release()
                } catch (e: Throwable) {
                    // The fallback starts again from index 0, so indices already delivered before
                    // the throw are delivered a second time. frameTime/1000f passes seconds, and a
                    // failed read is replaced by the thumbnail at 0.1 s.
                    val interval = if (totalThumbsCount > 1) (endPosition - startPosition) / (totalThumbsCount - 1) else 0L
                    for (i in 0 until totalThumbsCount) {
                        val frameTime = (startPosition + interval * i)
                        val bitmap = VideoCropBitmapUtils.getVideoThumb(videoPath, frameTime/1000f, width, height)
                        if (bitmap != null) {
                            callback.onSingleCallback(bitmap, i)
                        } else {
                            val bitmap2 = VideoCropBitmapUtils.getVideoThumb(videoPath, 0.1f, width, height)
                            callback.onSingleCallback(bitmap2, i)
                        }
                    }
                }
            }
        })
    }
}
