/*
 * Applies each style change it receives straight onto the one CaptionStyle it was given, so
 * whoever holds that object sees every edit in place.
 */
package com.calvirix.high_burning_cutting.ui

import com.calvirix.caption_property.CaptionStyle
import com.calvirix.caption_property.OnCaptionStyleListener

class ChangeCaptionStyleListener(private val captionStyle: CaptionStyle) : OnCaptionStyleListener {

    override fun setBold(enabled: Boolean) {
        captionStyle.isBold = enabled
    }

    override fun setItalic(enabled: Boolean) {
        captionStyle.isItalic = enabled
    }

    /**
     * Alpha is stored as given, with no clamping to any range.
     */
    override fun setTextAlpha(alpha: Float) {
        captionStyle.alpha = alpha
    }

    override fun setTextColor(color: Int) {
        captionStyle.color = color
    }

    override fun setTextSize(size: Int) {
        captionStyle.size = size
    }

    override fun setUnderline(enabled: Boolean) {
        captionStyle.isUnderline = enabled
    }
}
