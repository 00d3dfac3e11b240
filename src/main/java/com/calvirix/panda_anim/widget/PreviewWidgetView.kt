/*
 * Nothing here observes the provider, so the frame is redrawn only when invalidate is called; the
 * two setters do so, and any later change of selection or position needs another call. Each draw
 * maps the selected widget's canonical corners to view pixels through the live window. It then
 * strokes the four-sided outline and centres the flip drawable on the fourth corner.
 */
package com.calvirix.panda_anim.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calvirix.panda_anim.R
import com.meicam.sdk.NvsLiveWindow

/**
 * Laid over the live window: draws the frame of the selected widget and, at its top right
 * corner, the mirror button that PreviewTouchView answers.
 */
class PreviewWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var liveWindow: NvsLiveWindow? = null
    private var provider: PreviewWidgetProvider? = null
    private val path = Path()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#2D61F6")
        // 1.5 dp, so 3 px at density 2.
        strokeWidth = resources.displayMetrics.density * 1.5f
    }
    private val mirror = ContextCompat.getDrawable(context, R.drawable.panda_anim_video_flip)

    fun setLiveWindow(liveWindow: NvsLiveWindow) {
        this.liveWindow = liveWindow
        invalidate()
    }

    fun setPreviewWidgetProvider(provider: PreviewWidgetProvider) {
        this.provider = provider
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val window = liveWindow ?: return
        val corners = provider?.getSelectedPreviewWidget()?.bound?.map { window.mapCanonicalToView(it) } ?: return
        // All four corners are indexed below, so a shorter list draws nothing.
        if (corners.size < 4) return
        path.reset()
        path.moveTo(corners[0].x, corners[0].y)
        for (i in 1..3) path.lineTo(corners[i].x, corners[i].y)
        path.close()
        canvas.drawPath(path, framePaint)
        // This is the radius PreviewTouchView tests taps against: at density 3 it is 36, so the
        // drawable fills a 72 px square centred on the corner.
        val half = mirrorButtonRadius(context).toInt()
        mirror?.setBounds(
            corners[3].x.toInt() - half, corners[3].y.toInt() - half,
            corners[3].x.toInt() + half, corners[3].y.toInt() + half
        )
        mirror?.draw(canvas)
    }

    companion object {
        /**
         * Half the mirror button's side, in pixels.
         */
        fun mirrorButtonRadius(context: Context) = context.resources.displayMetrics.density * 12f
    }
}
