/*
 * Strokes the outline of the preview widget that the provider marks as selected, on top of the
 * live window. Each draw reads the widget's bound afresh, maps every corner from timeline
 * coordinates into the live window's view pixels, shifts it by the window's position less this
 * view's, and joins the corners in list order. Nothing is drawn until both liveWindow and a
 * provider are set.
 */
package com.calvirix.digital_human.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.calvirix.digital_human.PreviewWidgetProvider
import com.meicam.sdk.NvsLiveWindow

/**
 * Drawn over the live window: the outline of the selected [PreviewWidget].
 */
class PreviewWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var liveWindow: NvsLiveWindow? = null

    private var provider: PreviewWidgetProvider? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.parseColor("#2D61F6")
    }

    fun setPreviewWidgetProvider(provider: PreviewWidgetProvider) {
        this.provider = provider
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val window = liveWindow ?: return
        // No selection, or a provider not yet set, leaves the overlay empty.
        val bound = provider?.selectedPreviewWidget?.bound ?: return
        val path = Path()
        bound.forEachIndexed { i, p ->
            val v = toView(window, p)
            if (i == 0) path.moveTo(v.x, v.y) else path.lineTo(v.x, v.y)
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    // 画布坐标：相对于本控件
    private fun toView(window: NvsLiveWindow, p: PointF): PointF =
        window.mapCanonicalToView(p).apply { offset(window.left - left.toFloat(), window.top - top.toFloat()) }
}
