/*
 * Serializable caption styling: Int color and size, Float alpha, and three text-decoration flags.
 */
package com.calvirix.digital_human.bean

import java.io.Serializable

data class CaptionStyle(
    val color: Int,
    val size: Int,
    val alpha: Float,
    val isBold: Boolean,
    val isItalic: Boolean,
    val isUnderline:Boolean
): Serializable
