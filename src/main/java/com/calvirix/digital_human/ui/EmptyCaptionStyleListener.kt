/*
 * A caption style listener whose size, alpha, color, bold, italic and underline setters all do
 * nothing, for places that need a listener but ignore style changes.
 */
package com.calvirix.digital_human.ui

import com.calvirix.digital_human.widget.OnCaptionStyleListener

class EmptyCaptionStyleListener : OnCaptionStyleListener {
    override fun setTextSize(size: Int) {
    }

    override fun setTextAlpha(alpha: Float) {
    }

    override fun setTextColor(color: Int) {
    }

    override fun setBold(open: Boolean) {
    }

    override fun setItalic(open: Boolean) {
    }

    override fun setUnderline(open: Boolean) {
    }
}
