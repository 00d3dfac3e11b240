package com.calvirix.digital_human.bean

import android.graphics.Rect

/**
 * The part of a video that is shown: [cropRect] in the pixels of a [oriWidth] x [oriHeight]
 * frame; no rect means the whole frame.
 */
class CropInfo {
    var oriWidth = 0
    var oriHeight = 0
    var cropRect: Rect? = null
}
