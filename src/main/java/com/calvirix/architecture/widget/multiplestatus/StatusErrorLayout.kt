/*
 * Error-status ConstraintLayout that feeds a hint text, an image and a click handler into its
 * child views. Ids given as attributes are read in init and looked up in onFinishInflate. Any view
 * still null when its setter runs is filled by a one-time recursive scan that takes the first
 * match of each type.
 */
package com.calvirix.architecture.widget.multiplestatus

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.calvirix.architecture.R

class StatusErrorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IStatusHintView, IStatusDrawableView,
    IStatusClickableView {
    //递归查找第一个文字、图片和按钮视图，找不到按钮时使用第一个子视图
    private fun findViews(parent: ViewGroup) {
        // Only the top-level call sets viewsScanned, so the nested calls made during the scan do
        // not stop each other.
        if (viewsScanned) return
        parent.children.forEach {
            // This returns from findViews itself, not only from this child, once the hint,
            // image and clickable views are all found.
            if (hintView != null && drawableView != null && clickableView != null) return
            // Views already resolved from ids are kept, since each branch fires only while its
            // field is still null.
            if (hintView == null && it is TextView) {
                hintView = it
            } else if (drawableView == null && it is ImageView) {
                drawableView = it
            } else if (clickableView == null && it is Button) {
                clickableView = it
            } else if (it is ViewGroup) {
                findViews(it)
            }
        }
        if (clickableView == null && parent == this) {
            // The fallback is the first direct child of this layout, applied only by the top-level call.
            clickableView = children.firstOrNull()
        }
        if (parent==this){
            viewsScanned=true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // An unset attribute leaves the id at -1 (View.NO_ID), for which findViewById returns
        // null, so that view waits for the scan in the setters.
        hintView = findViewById(hintViewId)
        drawableView = findViewById(drawableViewId)
        clickableView = findViewById(clickableViewId)
    }

    override fun setDrawable(drawable: Drawable?) {
        if (drawableView == null) {
            findViews(this)
        }
        drawableView?.setImageDrawable(drawable)
    }

    private var viewsScanned = false
    override fun setHint(msg: CharSequence?) {
        if (hintView == null) {
            findViews(this)

        }
        hintView?.text = msg
    }

    override fun setOnClickListener(onClick: ((View) -> Unit)?) {
        if (clickableView == null) {
            findViews(this)
        }
        // A null onClick leaves any listener set earlier in place.
        if (onClick != null) {
            clickableView?.setOnClickListener {
                onClick(it)
            }
        }
    }

    /**
     * Each stays null if neither its id nor the scan finds a view, and the matching setter then
     * does nothing.
     */
    private var hintView: TextView? = null
    private var drawableView: ImageView? = null
    private var clickableView: View? = null
    private var hintViewId = -1
    private var drawableViewId = -1
    private var clickableViewId = -1

    init {
        // Missing attributes default to -1, and the TypedArray is recycled once the three ids are
        // read.
        context.obtainStyledAttributes(attrs, R.styleable.ViewGroup,defStyleAttr,0).let {
            hintViewId = it.getResourceId(R.styleable.ViewGroup_status_hintViewId, -1)
            drawableViewId = it.getResourceId(R.styleable.ViewGroup_status_drawableViewId, -1)
            clickableViewId = it.getResourceId(R.styleable.ViewGroup_status_clickableViewId, -1)
            it.recycle()
        }
    }
}
