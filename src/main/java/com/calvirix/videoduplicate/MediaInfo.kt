package com.calvirix.videoduplicate

import com.arthenica.mobileffmpeg.FFprobe
import com.meicam.sdk.NvsStreamingContext
import kotlin.math.roundToInt

/**
 * A video as the processors size their timelines: the displayed width and height, the frame rate
 * rounded to whole frames and the length in seconds.
 */
data class MediaInfo(val width: Int, val height: Int, val fps: Int, val durationS: Float)

/**
 * Size (turned to the displayed one) and length from Meishe's file info, frame rate from ffprobe;
 * null when the file has no readable video stream or frame rate.
 */
fun getVideoInfo(path: String): MediaInfo? {
    val info = NvsStreamingContext.getAVInfoFromFile(path, 0) ?: return null
    val size = info.getVideoStreamDimension(0) ?: return null
    // e.g. "30000/1001" is 29.97 frames a second, taken as 30
    val rate = FFprobe.getMediaInformation(path)?.streams?.firstOrNull { it.type == "video" }
        ?.getStringProperty("avg_frame_rate")?.split('/')?.mapNotNull { it.toDoubleOrNull() }
    val fps = if (rate?.size == 2 && rate[1] > 0) (rate[0] / rate[1]).roundToInt() else 0
    if (fps <= 0) return null
    val turned = info.getVideoStreamRotation(0) % 2 == 1
    return MediaInfo(
        if (turned) size.height else size.width,
        if (turned) size.width else size.height,
        fps,
        info.duration / 1_000_000f
    )
}

@JvmName("getVideoInfoOfPath")
fun String.getVideoInfo(): MediaInfo? = getVideoInfo(this)
