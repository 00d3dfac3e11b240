/*
 * A HorizontalScrollView that turns off all touch handling, so the user cannot drag it, though
 * code can still set its scroll position.
 */
package com.pribevia.haoying.main.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class NoTouchHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Returning false here leaves touches to the children, and the false in onTouchEvent passes
     * unhandled touches back to the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
