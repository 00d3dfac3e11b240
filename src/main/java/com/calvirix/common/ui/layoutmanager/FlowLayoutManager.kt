/*
 * Places all adapter items in adapter order with a running (x, y) position that wraps to new rows,
 * and shares one scroll offset between layout and scrolling. Layout records the content height
 * that scrolling clamps against, so scrolling is bounded by the last layout.
 */
package com.calvirix.common.ui.layoutmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right and starts a new row when the next item would pass the right
 * padding edge (tag clouds). Rows are as tall as their tallest item; the list scrolls vertically.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // Wrap only if the item isn't first in its row: with right 290 and paddingLeft 10,
            // width 120 at x 250 wraps, but width 400 at x 10 stays and overflows.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        contentHeight = y + rowHeight + paddingBottom
        // If the content shrank, pull the offset back: offset 500, content 900 and height 600
        // clamp to 300 and move the children down 200.
        val clamped = scrollOffset.coerceIn(0, maxOf(0, contentHeight - height))
        offsetChildrenVertical(scrollOffset - clamped)
        scrollOffset = clamped
    }

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(
        dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): Int {
        // Returns the distance really scrolled: at offset 250 with a maximum of 300, dy 100
        // consumes 50.
        val consumed = (scrollOffset + dy).coerceIn(0, maxOf(0, contentHeight - height)) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
