/*
 * A span that draws text in the paint's link colour but turns the underline off.
 */
package com.calvirix.high_burning_cutting.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
