/*
 * Adapts a single timeline animated sticker to the preview-widget interface. Bound, transform
 * values, z, mirror state and opacity are read straight from the sticker, and each edit is
 * forwarded to the matching sticker call or property. Relative edits (rotate, translate, scale)
 * use the sticker's own animated-sticker methods, while setRotate and setZ assign absolute values.
 */
package com.calvirix.panda_anim.widget

import android.graphics.PointF

import com.meicam.sdk.NvsTimelineAnimatedSticker

import java.util.Collections

class StickerPreviewWidget constructor(val sticker: NvsTimelineAnimatedSticker) :
    PreviewWidget {
    private val center = PointF()

    override val bound: List<PointF>
        get() {
            // Falls back to the shared defaultVertices when the sticker reports no vertices. A
            // flipped sticker has corners 0↔3 and 1↔2 swapped, which reverses the corner order.
            val pointFList = sticker.boundingRectangleVertices ?: defaultVertices
            if (sticker.horizontalFlip) {
                Collections.swap(pointFList, 0, 3)
                Collections.swap(pointFList, 1, 2)
            }
            return pointFList
        }

    override val rotate: Float
        get() = sticker.rotationZ

    override val scale: Float
        get() = sticker.scale

    override val scaleX: Float
        get() = sticker.seperatedScaleX

    override val scaleY: Float
        get() = sticker.seperatedScaleY

    override val translateX: Float
        get() = sticker.translation.x

    override val translateY: Float
        get() = sticker.translation.y

    override val z: Float
        get() = sticker.zValue

    override val isHorizontalMirror: Boolean
        get() = sticker.horizontalFlip

    override fun horizontalMirror() {
        sticker.horizontalFlip = !sticker.horizontalFlip
    }

    override fun rotate(degrees: Float) {
        sticker.rotateAnimatedSticker(degrees)
    }

    override fun setRotate(degrees: Float) {
        sticker.rotationZ = degrees
    }

    override fun translate(transX: Float, transY: Float) {
        sticker.translateAnimatedSticker(PointF(transX, transY))
    }

    override fun verticalScale(factor: Float) {
        super.verticalScale(factor)
    }

    override fun scale(scale: Float) {
        // Scales about the midpoint of diagonal corners 0 and 2. When the sticker reports no
        // vertices, the defaults put that center at (0,0).
        val vectors = sticker.boundingRectangleVertices ?: defaultVertices
        center.set(
            ((vectors[0].x + vectors[2].x) / 2f),
            ((vectors[0].y + vectors[2].y) / 2f)
        )
        sticker.scaleAnimatedSticker(scale, center)
    }

    override fun scale(scaleX: Float, scaleY: Float) {
        super.scale(scaleX, scaleY)
    }


    override fun alpha(): Float {
        return sticker.opacity
    }

    override fun setZ(value: Float) {
        sticker.zValue = value
    }

    companion object {
        /**
         * Four origin points, shared by every instance, used when a sticker returns null vertices.
         */
        private val defaultVertices = mutableListOf<PointF>(
            PointF(),
            PointF(),
            PointF(),
            PointF(),
        )
    }

}
