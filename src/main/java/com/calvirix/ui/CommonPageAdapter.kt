/*
 * Feeds a ViewPager2 with one fragment per TabBean, each built by that bean's fragmentGen, and
 * labels tabs with the beans' names. With autoBind on, attaching to the pager's inner RecyclerView
 * starts a search of the pager's parent for the first TabLayout child, which a TabLayoutMediator
 * then links. With autoBind off, callers link a TabLayout themselves through bindTabLayout.
 */
package com.calvirix.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.ui.bean.TabBean

class CommonPageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val beanList: List<TabBean>,
    private val autoBind: Boolean = true,
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Only direct children of the pager's parent are scanned. If that parent is not a ViewGroup or
     * holds no TabLayout, no tabs are bound.
     */
    private fun findAndBindTabLayout(viewPager: ViewPager2) {
        val parent = viewPager.parent as? ViewGroup ?: return
        var tabLayout: TabLayout? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is TabLayout) {
                tabLayout = child
                break
            }
        }
        if (tabLayout == null) return

        TabLayoutMediator(tabLayout, viewPager) { tab, pos ->
            tab.text = beanList[pos].name
        }.attach()
    }

    /**
     * Calling this while autoBind also found a TabLayout attaches a second mediator to the same
     * pager.
     */
    fun bindTabLayout(tabLayout: TabLayout, viewPager: ViewPager2) {
        TabLayoutMediator(tabLayout, viewPager) { tab, pos ->
            applyTabTitle(beanList, tab, pos)
        }.attach()
    }

    private fun applyTabTitle(tabs: List<TabBean>, tab: TabLayout.Tab, pos: Int) {
        tab.text = tabs[pos].name
    }

    override fun getItemCount(): Int {
        return beanList.size
    }

    override fun createFragment(position: Int): Fragment {
        return beanList[position].fragmentGen.invoke()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!autoBind) return
        // ViewPager2 holds its RecyclerView as a direct child, so this parent is the pager itself;
        // any other parent skips binding.
        val vp = recyclerView.parent as? ViewPager2 ?: return
        findAndBindTabLayout(vp)
    }
}
