/*
 * Turns raw touches into edits of preview widgets, working in the live window's canonical
 * coordinates, so toCanonical runs before any hit test or drag. The only state kept between events
 * is the last touch point and the last pinch span. Both are reset when a gesture ends, and last is
 * also dropped when one of several fingers lifts.
 */
package com.calvirix.digital_human.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calvirix.digital_human.PreviewWidgetProvider
import com.meicam.sdk.NvsLiveWindow
import kotlin.math.hypot

/**
 * Laid over the live window, it takes the touches on the preview: a touch picks the top-most
 * [PreviewWidget] under the finger, a drag moves the selected one, a pinch scales it (or, for a
 * VERTICAL_SCALE widget, hands the pinch to its verticalScale); the refresher redraws after each
 * change.
 */
class PreviewTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var liveWindow: NvsLiveWindow? = null

    private var provider: PreviewWidgetProvider? = null
    private var refresher: (() -> Unit)? = null

    private var last: PointF? = null
    private var lastSpan = 0f

    fun setPreviewWidgetProvider(provider: PreviewWidgetProvider) {
        this.provider = provider
    }

    fun setPreviewRefresher(refresher: () -> Unit) {
        this.refresher = refresher
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here lets the touch go to the views below.
        val provider = provider ?: return false
        liveWindow ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val p = toCanonical(event.x, event.y)
                // The first widget in allPreviewWidget order whose box holds the point is passed
                // to actionClick. A miss calls nothing, but last is still set.
                provider.allPreviewWidget.firstOrNull { contains(it, p) }?.let { provider.actionClick(it) }
                last = p
            }
            MotionEvent.ACTION_POINTER_DOWN -> lastSpan = span(event)
            MotionEvent.ACTION_MOVE -> {
                // With nothing selected, the move is still consumed but changes nothing.
                val widget = provider.selectedPreviewWidget ?: return true
                if (event.pointerCount > 1) {
                    val span = span(event)
                    if (lastSpan > 0 && span > 0) {
                        // This is the ratio of the current span to the previous one, applied on
                        // each move; for example, going from 200 px to 220 px gives 1.1, and
                        // successive ratios multiply up to the whole pinch. The lastSpan > 0 check
                        // avoids dividing by zero.
                        val scale = span / lastSpan
                        if (widget.previewType == PreviewWidgetType.VERTICAL_SCALE) widget.verticalScale(scale) else widget.scale(scale)
                    }
                    lastSpan = span
                } else {
                    val p = toCanonical(event.x, event.y)
                    // After a finger lifts, last is null, so the first move only re-anchors the
                    // point instead of jumping.
                    last?.let { widget.translate(p.x - it.x, p.y - it.y) }
                    last = p
                }
                refresher?.invoke()
            }
            MotionEvent.ACTION_POINTER_UP -> last = null
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                last = null
                lastSpan = 0f
            }
        }
        return true
    }

    private fun contains(widget: PreviewWidget, p: PointF): Boolean {
        val bound = widget.bound
        // This is an axis-aligned box around the bound points, so a turned widget also catches
        // touches in the box corners that lie outside its outline.
        val rect = RectF(bound.minOf { it.x }, bound.minOf { it.y }, bound.maxOf { it.x }, bound.maxOf { it.y })
        return rect.contains(p.x, p.y)
    }

    private fun toCanonical(x: Float, y: Float): PointF {
        val window = liveWindow!!
        // Adding this view's left/top and subtracting the window's gives window coordinates when
        // both views share a parent; for example, x 100 with left 0 and window left 40 becomes 60.
        return window.mapViewToCanonical(PointF(x + left - window.left, y + top - window.top))
    }

    /**
     * Uses only pointers 0 and 1; any further fingers are ignored.
     */
    private fun span(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
