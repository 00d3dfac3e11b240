/*
 * Holds saved editing state: five Transforms, a mask line Y position, caption data and a format
 * version that defaults to 1.
 */
package com.calvirix.digital_human.bean

data class Draft(
    val type:Int,
    val maskLineY:Float,
    val bgTransform: Transform,
    val humanTransform: Transform,
    val maskTimelineTransform: Transform,
    val maskTransform: Transform,
    val captionTransform: Transform,
    val captionDraft: CaptionDraft,
    val version:Int = 1
)
