/*
 * Wraps HorizontalScrollView so every scroll change is reported to one listener, together with
 * whether it came from a finger drag. A move event sets the drag flags, and manualScrollTo clears
 * dragScroll before scrolling from code. Each change of x reposts a 200 ms timer. When no further
 * change arrives within that time, onScrollSettled clears the drag state. With scrolling disabled,
 * touch events are consumed without scrolling.
 */
package com.calvirix.editor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

import kotlin.math.abs

class VideoCropObservableHorizontalScrollView : HorizontalScrollView {
    private var dragging = false    // 拖动后的滚动是否尚未停止
    private var touching = false
    private var resetRunnable: Runnable? = null
    private var dragScroll = false  //是否手动滑动

    private var scrollEnabled: Boolean = true

    /** 自定义判断滑动是否已"完全停止"的回调 */
    private fun onScrollSettled() {
        // dragScroll is cleared only if a drag happened, the finger is up and a listener exists. A
        // fling after lift therefore keeps reporting true until it settles, while dragging is
        // always reset.
        if (dragging && !touching && scrollListener != null) {
            dragScroll = false
        }
        dragging = false
        resetRunnable = null
    }

    interface ScrollViewListener {
        fun onScrollChanged(
            scrollView: VideoCropObservableHorizontalScrollView, x: Int, y: Int, oldX: Int, oldY: Int, dragScroll: Boolean
        )
    }

    private var scrollListener: ScrollViewListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun manualScrollTo(x: Int, y: Int) {
        dragScroll = false
        smoothScrollTo(x, y)
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // The condition is true only when x changed, and each such change cancels the pending
        // timer and starts a new 200 ms wait.
        if (abs((oldX - x).toDouble()) > 0) {
            //有滚动才监听滚动是否停止
            resetRunnable?.let { removeCallbacks(it) }
            resetRunnable = Runnable {
                onScrollSettled()
            } // 复用 onScrollSettled 逻辑
            resetRunnable?.let { postDelayed(it, 200) }
        } else {
            // A change that leaves x the same is treated as not coming from a drag.
            dragScroll = false
        }
        scrollListener?.onScrollChanged(this, x, y, oldX, oldY, dragScroll)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (scrollEnabled) {
            val action = ev.action
            when (action) {
                MotionEvent.ACTION_CANCEL -> touching = false
                MotionEvent.ACTION_UP -> touching = false
                MotionEvent.ACTION_MOVE -> {
                    touching = true
                    dragging = true
                    dragScroll = true
                }
            }
            return super.onTouchEvent(ev)
        }
        // Returning true consumes the event, so the view neither scrolls nor passes it on.
        return true
    }

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }

    fun setScrollViewListener(onScrollListener: ScrollViewListener) {
        scrollListener = onScrollListener
    }
}
