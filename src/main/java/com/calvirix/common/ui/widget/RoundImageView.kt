/*
 * Draws the drawable clipped to a rounded rectangle with a fixed 20-pixel corner radius. On every
 * draw, onDraw turns the drawable into a bitmap and wraps it in a clamped BitmapShader scaled
 * through the shared matrix. It then fills the view's full bounds with that shader using an
 * anti-aliased paint, without calling the superclass drawing.
 */
package com.calvirix.common.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

//圆角ImageView
class RoundImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private val cornerRadius = 20

    private val paint = Paint()

    private val matrix = Matrix()

    private var shader: BitmapShader? = null

    init {
        paint.isAntiAlias = true
    }

    /**
     * BitmapDrawable bitmaps are reused directly. Any other drawable is rendered into a new ARGB
     * bitmap sized by its intrinsic size, falling back per axis to the view's size when that size
     * is not positive.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        val width = if (intrinsicWidth > 0) {
            intrinsicWidth
        } else {
            this.width
        }
        val height = if (intrinsicHeight > 0) {
            intrinsicHeight
        } else {
            this.height
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        val bitmap = drawableToBitmap(drawable)

        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        //只对比fit，暂不支持center/crop等其他模式
        var scale = 1f
        // The larger ratio wins, so the bitmap covers the view on both axes. For example, a 100x50
        // bitmap in a 200x200 view gives ratios 2 and 4, so the scale is 4 and the bitmap becomes
        // 400x200. With no translation in the matrix, the part past the right edge is cut off.
        if (bitmapWidth != width || bitmapHeight != height) {
            val scaleW: Float = (width * 1.0f / bitmapWidth)
            val scaleH: Float = (height * 1.0f / bitmapHeight)
            //选择变化更大的缩放值，避免图片内容拉伸，内容较少
            scale = scaleW.coerceAtLeast(scaleH)
        }
        matrix.setScale(scale, scale)
        shader!!.setLocalMatrix(matrix)

        paint.setShader(shader)

        val rect = RectF(
            0f, 0f,
            width.toFloat(), height.toFloat()
        )
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }

}
