/*
 * Declares the setters a caption style editor calls, one per style property, so that an
 * implementer applies each change as it arrives.
 */
package com.calvirix.digital_human.widget

interface OnCaptionStyleListener {

    /**
     * 修改字幕颜色
     */
    fun setTextColor(color: Int)

    /**
     * 修改字幕粗体
     */
    fun setBold(enabled: Boolean)

    /**
     * 修改字幕斜体
     */
    fun setItalic(enabled: Boolean)

    /**
     * 修改字幕下划线
     */
    fun setUnderline(enabled: Boolean)

    /**
     * 修改字号
     */
    fun setTextSize(size: Int)

    /**
     * 修改透明度
     */
    fun setTextAlpha(alpha: Float)
}
