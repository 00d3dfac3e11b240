/*
 * A span that paints text in the paint's link colour without an underline.
 */
package com.calvirix.video_recreation.util

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * 协议条款中的链接去下划线
 */
class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
