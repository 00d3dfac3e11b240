package com.calvirix.account.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls its target item to the centre of the list instead of just into view.
 */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
