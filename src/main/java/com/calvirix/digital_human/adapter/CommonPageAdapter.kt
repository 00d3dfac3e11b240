/*
 * Supplies ViewPager2 pages from a list of TabBean entries, building each page's fragment from its
 * generator and labeling tabs with the entry names. With autoBind on, attaching to the pager finds
 * a TabLayout among the pager's siblings and links the two. Otherwise callers link a TabLayout
 * through bindTabLayout.
 */
package com.calvirix.digital_human.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.digital_human.bean.TabBean

class CommonPageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val beanList: List<TabBean>,
    //是否自动绑定Tablayout
    private val autoBind: Boolean = true
) :
    FragmentStateAdapter(fm, lifecycle) {

    private fun attachTabLayout(viewPager: ViewPager2) {
        // Only the first TabLayout child of the pager's parent is used. With no parent ViewGroup
        // or no TabLayout, nothing is bound.
        val parent = viewPager.parent as? ViewGroup ?: return
        var tabLayout: TabLayout? = null
        for (i in 0 until parent.childCount) {
            val childAt = parent.getChildAt(i)
            if (childAt is TabLayout) {
                tabLayout = childAt
                break
            }
        }
        tabLayout?.let { TabLayoutMediator(it, viewPager, this::setTabTextAuto).attach() }
    }

    fun bindTabLayout(tabLayout: TabLayout, viewPager: ViewPager2) {
        TabLayoutMediator(tabLayout, viewPager, this::setTabTextManual).attach()
    }

    override fun getItemCount(): Int = beanList.size

    /**
     * The generator is invoked each time the pager requests the page at this position.
     */
    override fun createFragment(position: Int): Fragment = beanList[position].fragmentGen.invoke()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!autoBind) {
            return
        }
        // ViewPager2 hosts its pages in an internal RecyclerView, so that RecyclerView's parent is
        // the pager itself. Any other parent skips binding.
        val viewPager = recyclerView.parent as? ViewPager2 ?: return
        attachTabLayout(viewPager)
    }

    private fun setTabTextAuto(tab: TabLayout.Tab, position: Int) {
        tab.text = beanList[position].name
    }

    private fun setTabTextManual(tab: TabLayout.Tab, position: Int) {
        tab.text = beanList[position].name
    }
}
