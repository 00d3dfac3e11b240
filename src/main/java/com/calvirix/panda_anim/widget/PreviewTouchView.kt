/*
 * Reads each gesture through four fields: down holds where the first finger landed, last where the
 * drag was last applied, moved whether the gesture has become a drag or pinch, and lastSpan the
 * previous distance between two fingers. Until setLiveWindow and setPreviewWidgetProvider have
 * both been called, every event is declined. After that, the live window converts between view
 * pixels and canonical space, and the provider supplies the widgets and receives taps. A gesture
 * counts as a tap only if ACTION_UP arrives with moved still false.
 */
package com.calvirix.panda_anim.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.meicam.sdk.NvsLiveWindow
import kotlin.math.hypot

/**
 * Laid over the live window: a tap selects the topmost widget under it (or none), a tap on the
 * mirror button of the selected one mirrors it; one finger moves the selected widget, two fingers
 * scale it. After a move or scale the refresher redraws the preview.
 */
class PreviewTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var liveWindow: NvsLiveWindow? = null
    private var provider: PreviewWidgetProvider? = null
    private var refresher: (() -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val down = PointF()
    private val last = PointF()
    private var moved = false
    private var lastSpan = 0f

    fun setLiveWindow(liveWindow: NvsLiveWindow) {
        this.liveWindow = liveWindow
    }

    fun setPreviewWidgetProvider(provider: PreviewWidgetProvider) {
        this.provider = provider
    }

    fun setPreviewRefresher(refresher: () -> Unit) {
        this.refresher = refresher
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val window = liveWindow ?: return false
        val provider = provider ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                down.set(event.x, event.y)
                last.set(event.x, event.y)
                moved = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger turns the gesture into a pinch, which must not end as a tap;
                // lastSpan is taken now so the first MOVE scales from here.
                moved = true
                lastSpan = span(event)
            }

            MotionEvent.ACTION_MOVE -> {
                val selected = provider.getSelectedPreviewWidget()
                if (event.pointerCount > 1) {
                    val span = span(event)
                    if (selected != null && lastSpan > 0f && span > 0f) {
                        // Scales by the ratio of spans: fingers going from 200 px to 220 px apart
                        // give a factor of 1.1.
                        selected.scale(span / lastSpan)
                        refresher?.invoke()
                    }
                    lastSpan = span
                } else if (moved || hypot(event.x - down.x, event.y - down.y) >= touchSlop) {
                    moved = true
                    if (selected != null) {
                        // Both ends are mapped to canonical space and subtracted, so the offset
                        // follows that space's scale and upward y rather than raw pixels.
                        val from = window.mapViewToCanonical(last)
                        val to = window.mapViewToCanonical(PointF(event.x, event.y))
                        selected.translate(to.x - from.x, to.y - from.y)
                        refresher?.invoke()
                    }
                    last.set(event.x, event.y)
                }
            }

            // moved stays true after a finger lifts, so the rest of the gesture keeps dragging and
            // its ACTION_UP is not taken as a tap.
            MotionEvent.ACTION_POINTER_UP -> {
                // the finger that stays goes on moving from where it is
                val stays = if (event.actionIndex == 0) 1 else 0
                last.set(event.getX(stays), event.getY(stays))
            }

            MotionEvent.ACTION_UP -> if (!moved) tap(window, provider, PointF(event.x, event.y))
        }
        return true
    }

    private fun tap(window: NvsLiveWindow, provider: PreviewWidgetProvider, point: PointF) {
        val selected = provider.getSelectedPreviewWidget()?.bound
        if (selected != null && selected.size == 4) {
            val corner = window.mapCanonicalToView(selected[3])
            // The button is a circle of 12 dp radius, 36 px at density 3, around the selected
            // widget's top right corner. It is tested before selection, so a tap on it never picks
            // another widget.
            if (hypot(point.x - corner.x, point.y - corner.y) <= PreviewWidgetView.mirrorButtonRadius(context)) {
                provider.actionMirror()
                return
            }
        }
        val canonical = window.mapViewToCanonical(point)
        // The provider lists widgets bottom first, so lastOrNull picks the topmost one containing
        // the point, or null when none does.
        provider.actionClick(provider.getAllPreviewWidget().lastOrNull { contains(it.bound, canonical) })
    }

    private fun span(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    /**
     * Whether the point lies inside the polygon (even-odd rule).
     */
    private fun contains(polygon: List<PointF>, p: PointF): Boolean {
        var inside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // Toggles for each edge that crosses the horizontal ray to the right of p; the
            // straddle test guarantees b.y differs from a.y, so the division never divides by
            // zero. For the square (0,0),(0,2),(2,2),(2,0) and p at (1,1), only the edge at x 2
            // lies right of p, giving one toggle: inside.
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
