/*
 * Holds caption style values for size, color, alpha, bold, italic and underline.
 */
package com.calvirix.digital_human.bean

data class CaptionDraft(
    val fontSize: Float,
    val color: Int,
    val alpha: Float,
    val isBold: Boolean,
    val isItalic: Boolean,
    val isUnderline: Boolean,
)
