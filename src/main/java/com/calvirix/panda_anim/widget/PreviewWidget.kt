package com.calvirix.panda_anim.widget

import android.graphics.PointF

/**
 * Something on the preview that can be selected, moved, scaled, turned and mirrored: the
 * background clip, a scene material or a role's group of stickers. Positions are in the
 * timeline's canonical space (origin in the middle, y up).
 */
interface PreviewWidget {
    /**
     * The four corners: top left, bottom left, bottom right, top right before turning.
     */
    val bound: List<PointF>
    val rotate: Float
    val scale: Float
    val scaleX: Float
    val scaleY: Float
    val translateX: Float
    val translateY: Float
    val z: Float
    val isHorizontalMirror: Boolean

    fun horizontalMirror()

    /**
     * Turns by degrees more; setRotate sets the angle.
     */
    fun rotate(degrees: Float)

    fun setRotate(degrees: Float)

    /**
     * Moves by the offset.
     */
    fun translate(transX: Float, transY: Float)

    /**
     * Scales the height alone.
     */
    fun verticalScale(factor: Float) {
        scale(1f, factor)
    }

    fun scale(scale: Float)

    /**
     * Only a widget that keeps the two scales apart can take them.
     */
    fun scale(scaleX: Float, scaleY: Float) {
        throw IllegalStateException("不支持单独缩放")
    }

    fun alpha(): Float

    fun setZ(value: Float)
}
