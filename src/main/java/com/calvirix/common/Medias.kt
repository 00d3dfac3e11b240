/*
 * Checks whether a possibly null file holds a usable video. The file must exist, be non-empty, and
 * give NvsStreamingContext AV info with a positive duration and a positive width and height for
 * video stream 0.
 */
package com.calvirix.common

import com.blankj.utilcode.util.LogUtils
import com.meicam.sdk.NvsStreamingContext
import java.io.File

fun File?.isValidVideoFile(): Boolean {
    if (this == null || !exists() || length() <= 0L) {
        return false
    }
    // Any exception thrown by the probe is logged as a warning and gives false.
    return runCatching {
        val streamingContext = NvsStreamingContext.getAVInfoFromFile(absolutePath, 0)
        val dimension = streamingContext?.getVideoStreamDimension(0)

        streamingContext != null &&
                dimension != null &&
                streamingContext.duration > 0L &&
                dimension.width > 0 &&
                dimension.height > 0
    }.onFailure { throwable ->
        LogUtils.wTag(
            "MediasKt",
            "check video file failed: ${throwable.localizedMessage}, file=$absolutePath"
        )
    }.getOrDefault(false)
}
