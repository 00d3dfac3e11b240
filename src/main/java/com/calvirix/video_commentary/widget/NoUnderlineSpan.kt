/*
 * Draws spanned text in the paint's link color with underlining turned off.
 */
package com.calvirix.video_commentary.widget

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

}
