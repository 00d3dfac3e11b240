/*
 * Callback contract that pushes caption text color, alpha in the range 0 to 1, size, and bold,
 * italic and underline flags to a receiver.
 */
package com.calvirix.caption_property

import androidx.annotation.FloatRange

interface OnCaptionStyleListener {
    fun setTextColor(color: Int)
    fun setTextAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float)
    fun setTextSize(size: Int)
    fun setBold(enabled: Boolean)
    fun setItalic(enabled: Boolean)
    fun setUnderline(enabled: Boolean)
}
