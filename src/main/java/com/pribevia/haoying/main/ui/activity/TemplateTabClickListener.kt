/*
 * Click handler for one category tab in the template picker. It stores its index in the IntRef
 * shared with TemplateGridAdapter, recolors the tabs, then refreshes the grid.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class TemplateTabClickListener(
    private val selectedTabIndex: Ref.IntRef,
    private val index: Int,
    private val gridAdapter: TemplateGridAdapter,
    private val tabViews: List<TextView>,
    private val blue: Int,
    private val grey: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        selectedTabIndex.element = index
        AITextToVideoActivity.updateTabColors(tabViews, intArrayOf(selectedTabIndex.element), blue, grey)
        // Has to come after the write above so that the filter reads the new tab index.
        gridAdapter.refreshFilter()
    }
}
