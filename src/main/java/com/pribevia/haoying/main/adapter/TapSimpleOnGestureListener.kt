/*
 * Maps gestures to row tap and double-tap lambdas. onDown returns true so GestureDetector keeps
 * getting the rest of the touch sequence.
 */
package com.pribevia.haoying.main.adapter

import android.view.GestureDetector
import android.view.MotionEvent

class TapSimpleOnGestureListener : GestureDetector.SimpleOnGestureListener() {
    var onItemClickListener: (() -> Unit)? = null
    var onItemDoubleClickListener: (() -> Unit)? = null

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    /**
     * Also fires when the first tap of a double tap is released.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onItemClickListener?.invoke()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        onItemDoubleClickListener?.invoke()
        return true
    }

}
