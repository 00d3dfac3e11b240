package com.calvirix.caption_property

import java.io.Serializable

/**
 * 样式属性：颜色/加粗/斜体/下划线/大小/透明度
 */
data class CaptionStyle(
    var color: Int,
    var size: Int,
    var alpha: Float,
    var isBold: Boolean,
    var isItalic: Boolean,
    var isUnderline: Boolean,
) : Serializable
