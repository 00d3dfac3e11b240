/*
 * Draws the span's text in the paint's link colour and turns off the underline that UnderlineSpan
 * would draw.
 */
package com.pribevia.haoying.main.ui.activity

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * 文字使用链接色、无下划线的自定义Span
 */
class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor  // 使用链接色
        ds.isUnderlineText = false // 取消下划线
    }
}
