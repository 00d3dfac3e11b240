/*
 * No-op OnCaptionStyleListener: every style call returns Unit and changes nothing, so it can stand
 * in wherever a listener is required but nothing should react.
 */
package com.calvirix.caption_property

import androidx.annotation.FloatRange

class EmptyCaptionStyleListener : OnCaptionStyleListener {
    override fun setTextColor(color: Int) = Unit

    override fun setTextAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) = Unit

    override fun setTextSize(size: Int) = Unit

    override fun setBold(enabled: Boolean) = Unit

    override fun setItalic(enabled: Boolean) = Unit

    override fun setUnderline(enabled: Boolean) = Unit
}
