/*
 * Treats a list of animated stickers as one editable preview item. Every edit (flip, rotate,
 * translate, scale, setRotate, setZ) is applied to each sticker in the list. Every read (bound,
 * transform values, z, mirror state and opacity) comes from the first sticker alone. The list must
 * hold at least one sticker, because every read indexes element 0.
 */
package com.calvirix.panda_anim.widget

import android.graphics.PointF

import com.meicam.sdk.NvsTimelineAnimatedSticker

import java.util.Collections

class StickerGroupWidgetView constructor(stickerList: MutableList<NvsTimelineAnimatedSticker>) :
    PreviewWidget {
    /**
     * The constructor's list is held by reference and exposed again through stickerList, so a
     * caller that adds or removes stickers changes which ones later edits reach.
     */
    private val stickers = stickerList
    private val center = PointF()

    val stickerList: MutableList<NvsTimelineAnimatedSticker>
        get() = stickers

    override val bound: List<PointF>
        get() {
            // When the first sticker is flipped, corners 0↔3 and 1↔2 are swapped, which reverses
            // the order of the four returned vertices.
            val pointFList = firstSticker().boundingRectangleVertices
            if (firstSticker().horizontalFlip) {
                Collections.swap(pointFList, 0, 3)
                Collections.swap(pointFList, 1, 2)
            }
            return pointFList
        }

    override val rotate: Float
        get() = firstSticker().rotationZ

    override val scale: Float
        get() = firstSticker().scale

    override val scaleX: Float
        get() = firstSticker().seperatedScaleX

    override val scaleY: Float
        get() = firstSticker().seperatedScaleY

    override val translateX: Float
        get() = firstSticker().translation.x

    override val translateY: Float
        get() = firstSticker().translation.y

    override val z: Float
        get() = stickers[0].zValue

    override val isHorizontalMirror: Boolean
        get() = stickers[0].horizontalFlip

    override fun horizontalMirror() {
        for (sticker in stickers) {
            sticker.horizontalFlip = !sticker.horizontalFlip
        }
    }

    override fun rotate(degrees: Float) {
        for (sticker in stickers) {
            sticker.rotateAnimatedSticker(degrees)
        }
    }

    override fun translate(transX: Float, transY: Float) {
        for (sticker in stickers) {
            sticker.translateAnimatedSticker(PointF(transX, transY))
        }
    }

    override fun verticalScale(factor: Float) {
        super.verticalScale(factor)
    }

    override fun scale(scale: Float) {
        for (sticker in stickers) {
            // Every sticker scales about the first sticker's center, the midpoint of diagonal
            // corners 0 and 2. For example, corners (0,0) and (100,50) give a center of (50,25).
            // The center is recomputed on each pass from the first sticker's current vertices.
            val vectors = firstSticker().boundingRectangleVertices
            center.set(
                ((vectors[0].x + vectors[2].x) / 2f),
                ((vectors[0].y + vectors[2].y) / 2f)
            )
            sticker.scaleAnimatedSticker(scale, center)
        }
    }

    override fun scale(scaleX: Float, scaleY: Float) {
        super.scale(scaleX, scaleY)
    }

    override fun setRotate(degrees: Float) {
        for (sticker in stickers) {
            sticker.rotationZ = degrees
        }
    }

    private fun firstSticker(): NvsTimelineAnimatedSticker {
        return stickers[0]
    }

    override fun alpha(): Float {
        return stickers[0].opacity
    }

    override fun setZ(value: Float) {
        for (sticker in stickers) {
            sticker.zValue = value
        }
    }

}
