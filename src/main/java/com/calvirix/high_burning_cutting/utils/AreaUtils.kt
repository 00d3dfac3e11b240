/*
 * Converts rectangles between coordinate spaces: view pixels become [0,1] fractions, and [0,1]
 * fractions become the [-1,1] space with y pointing up.
 */
package com.calvirix.high_burning_cutting.utils

import android.graphics.Rect
import android.graphics.RectF

object AreaUtils {

    /**
     * screen rect -> [-1,1] rect
     */
    fun mapView2Normalized(rectF: RectF): FloatArray {
        // Input edges must already be in [0,1]. Four x,y pairs come out in the order top-left,
        // bottom-left, bottom-right, top-right, with y flipped, so left 0.25 gives x -0.5 and top
        // 0.25 gives y 0.5.
        val outArray = FloatArray(8)
        outArray[0] = rectF.left * 2f - 1f
        outArray[1] = -2f * rectF.top + 1f
        outArray[2] = rectF.left * 2f - 1f
        outArray[3] = -2f * rectF.bottom + 1f
        outArray[4] = rectF.right * 2f - 1f
        outArray[5] = -2f * rectF.bottom + 1f
        outArray[6] = rectF.right * 2f - 1f
        outArray[7] = -2f * rectF.top + 1f
        return outArray
    }

    /**
     * view rect -> uniform [0,1]
     * @param rect view rect
     * @param width window width
     * @param height window height
     */
    fun mapView2Uniform(rect: Rect, width: Int, height: Int): RectF {
        // Each edge is divided by the window size, so left 270 in a width of 1080 gives 0.25.
        return RectF(
            rect.left / width.toFloat(),
            rect.top / height.toFloat(),
            rect.right / width.toFloat(),
            rect.bottom / height.toFloat()
        )
    }
}
