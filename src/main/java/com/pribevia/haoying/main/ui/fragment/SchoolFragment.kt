/*
 * Shows one tab and one list page per school tag fetched from HomeSchoolViewModel, with a loading
 * indicator up until the tags arrive. setupTabs turns each named tag into a title and
 * SchoolListFragment pair in tabFragments, and the ViewPager2 adapter and the tab binder both read
 * that list by position. TabLayoutMediator links the tab strip to the pager. A selection listener
 * then switches each tab's label between a large dark selected style and a smaller grey one.
 */
package com.pribevia.haoying.main.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.TagBean
import com.pribevia.haoying.main.databinding.MainFragmentSchoolBinding
import com.pribevia.haoying.main.utils.TikTokUtils
import com.pribevia.haoying.main.vm.HomeSchoolViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseFragment
import java.util.concurrent.CopyOnWriteArrayList

class SchoolFragment : BaseFragment<MainFragmentSchoolBinding>() {


    /**
     * Pairs of tab title and page fragment; list index is the tab and page position, shared by the
     * adapter and bindTabView.
     */
    private val tabFragments = CopyOnWriteArrayList<Pair<String, Fragment>>()




    private val viewModel: HomeSchoolViewModel by viewModels()


    override fun getLayoutId(): Int = R.layout.main_fragment_school


    override fun initData() {
        binding.loading.show()
        // The loading indicator is hidden only inside this callback, after the tabs have been
        // built.
        viewModel.getTagData { tagList ->
            setupTabs(tagList)
            binding.loading.hide()
        }

    }

    override fun initView() {
        binding.btnMoreClass.onClick {
            TikTokUtils.toSSVideoTikTokHome(

                requireContext(),
                childFragmentManager
            )
        }
    }




    /**
     * Tags whose name is null get no tab or page, so positions count only the named tags.
     */
    private fun setupTabs(tags: ArrayList<TagBean>) {

        for (tag in tags) {
            tag.name?.let { name ->
                SchoolListFragment().apply { setTag(tag.id.toInt()) }.let {
                    tabFragments.add(Pair(name, it))
                }
            }
        }
        val adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Hands back the instance built in setupTabs, so the tag id set on it reaches the
                // page.
                return tabFragments[position].second
            }
            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }
        binding.viewpager.adapter = adapter
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            bindTabView(tab, position)
        }.attach()
        // Added after attach(), so the first selection made by the mediator does not reach this
        // listener.
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }
        })

        binding.viewpager.setCurrentItem(0);
        // ViewPager2 rejects a limit of 0, hence the guard; a limit of the tag count keeps every
        // page's fragment alive while swiping.
        if (tags.isNotEmpty()) binding.viewpager.offscreenPageLimit = tags.size
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null)
        val nameView = customView.findViewById<TextView>(R.id.name)
        nameView.text = tabFragments[position].first
        tab.customView = customView
        // Position 0 is styled as selected here because the listener above misses the initial
        // selection of the first page.
        updateTabStyle(tab, position == 0)
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // The label is found through the tab's view; if the tab or the view is null, both branches
        // do nothing.
        val nameView = tab?.view?.findViewById<TextView>(R.id.name)
        if (isSelected) {
            // Selected labels are 22sp and unselected ones 18sp, set as a float in scaled pixels.
            nameView?.textSize = 22f
            nameView?.setTextColor(Color.parseColor("#333333"))
        } else {
            nameView?.textSize = 18f
            nameView?.setTextColor(Color.parseColor("#999999"))

        }
    }

}
