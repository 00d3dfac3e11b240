/*
 * Adapts a timeline caption to the PreviewWidget interface and reads bounds, translation and scale
 * straight from the caption. On construction it scales the caption about its bounding-box centre
 * by the ratio of timeline width to the caption's current width. scale() does nothing, and
 * translate() moves the caption by transY only.
 */
package com.calvirix.digital_human.widget

import android.graphics.PointF

import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption

class CaptionPreviewWidget(
    private val caption: NvsTimelineCaption,
    private val timeline: NvsTimeline
) : PreviewWidget {

    private val center = PointF()

    init {
        val bound = getBound()
        // bound[0] and bound[2] are used as opposite corners of the caption box, so the divisor is
        // its width; e.g. a 1080-wide timeline and a 540-wide caption give a factor of 2.
        val liveWindowWidth = timeline.videoRes.imageWidth.toFloat() / (bound[2].x - bound[0].x)
        scaleCaptionAtCenter(liveWindowWidth)
    }

    private fun scaleCaptionAtCenter(scaleValue: Float) {
        val captionVertices = caption.boundingRectangleVertices
        val centerX = (captionVertices[0].x + captionVertices[2].x) / 2
        val centerY = (captionVertices[0].y + captionVertices[2].y) / 2
        center.set(centerX, centerY)
        caption.scaleCaption(scaleValue, center)
    }

    override fun scale(scale: Float) {
    }

    override fun translate(transX: Float, transY: Float) {
        // center is reused as a scratch point, and its x is zeroed so that only the vertical
        // offset is applied.
        center.set(0F, transY)
        caption.translateCaption(center)
    }

    override fun getBound(): List<PointF> {
        return caption.boundingRectangleVertices
    }

    override fun getPreviewType(): PreviewWidgetType {
        return PreviewWidgetType.STANDARD
    }

    override fun getTranslateX(): Float {
        return caption.captionTranslation.x
    }

    override fun getTranslateY(): Float {
        return caption.captionTranslation.y
    }

    override fun getScale(): Float {
        return caption.scaleX
    }
}
