/*
 * Returns the width and height of the first video stream in a clip's source file, read through
 * Meicam's AV info.
 */
package com.calvirix.digital_human.utils

import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsVideoClip

object ClipUtils {
    fun getVideoSize(clip: NvsVideoClip): Pair<Int, Int> {
        val dimension = NvsStreamingContext.getAVInfoFromFile(clip.filePath, 0)
            .getVideoStreamDimension(0)
        return Pair(dimension.width, dimension.height)
    }
}
