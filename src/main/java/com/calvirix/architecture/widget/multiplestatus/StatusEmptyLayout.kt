/*
 * A ConstraintLayout for an empty state with a hint text and an image. After inflation it looks up
 * its TextView and ImageView by ids taken from the status_hintViewId and status_drawableViewId
 * attributes. If a view is still missing when setHint or setDrawable is called, it falls back to a
 * depth-first search of its children.
 */
package com.calvirix.architecture.widget.multiplestatus

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class StatusEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IStatusHintView, IStatusDrawableView {
    private var hintView: TextView? = null
    private var drawableView: ImageView? = null

    private var hintViewId = -1
    private var drawableViewId = -1


    init {
        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            com.calvirix.architecture.R.styleable.ViewGroup,
            defStyleAttr,
            0
        )
        hintViewId = ta.getResourceId(com.calvirix.architecture.R.styleable.ViewGroup_status_hintViewId, -1)
        drawableViewId = ta.getResourceId(com.calvirix.architecture.R.styleable.ViewGroup_status_drawableViewId, -1)
        ta.recycle()
    }

    /**
     * Set only after a full scan started from this layout, so later setters skip searching again
     * even if nothing was found.
     */
    private var childrenScanned = false
    private fun findChildViews(parent: ViewGroup) {
        if (childrenScanned) return
        for (child in parent.children) {
            // Stops once both views are found. Nested groups fill the same fields, so the first
            // TextView and the first ImageView in child order are used.
            if (hintView != null && drawableView != null) return
            if (hintView == null && child is TextView) {
                hintView = child
            } else if (drawableView == null && child is ImageView) {
                drawableView = child
            } else if (child is ViewGroup) {
                findChildViews(child)
            }
        }
        if (parent === this) childrenScanned = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If an attribute is unset, its id stays -1 and findViewById returns null, which leaves
        // the lookup to the fallback search.
        hintView = findViewById(hintViewId)
        drawableView = findViewById(drawableViewId)
    }

    override fun setDrawable(drawable: Drawable?) {
        if (drawableView == null) findChildViews(this)
        drawableView?.setImageDrawable(drawable)
    }

    override fun setHint(msg: CharSequence?) {
        if (hintView == null) findChildViews(this)
        hintView?.text = msg
    }
}
