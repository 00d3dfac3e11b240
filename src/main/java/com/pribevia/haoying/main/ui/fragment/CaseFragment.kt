/*
 * Builds a tabbed case screen. It shows a loading view, asks the view model for tags, and then
 * creates one CaseListFragment for each tag that has a name. These fragments back a ViewPager2,
 * and a TabLayoutMediator labels the matching tabs with custom views. A selection listener
 * restyles the tabs, so the selected one shows larger, darker text.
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
import com.pribevia.haoying.main.databinding.MainFragmentCaseBinding
import com.pribevia.haoying.main.vm.HomeCaseListViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.common.ui.BaseFragment
import java.util.concurrent.CopyOnWriteArrayList

class CaseFragment: BaseFragment<MainFragmentCaseBinding>() {
    /**
     * Each entry is a title and its fragment, and an entry's index is the page position that the
     * adapter and mediator look up.
     */
    private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()
    override fun getLayoutId(): Int
        = R.layout.main_fragment_case
    private val viewModel by viewModels<HomeCaseListViewModel>()

    override fun initData() {
        // Stays visible until the tag callback has built the tabs.
        binding.loading.show()
        viewModel.getTagData {
            setupTabs(it)
            binding.loading.hide()
        }
    }

    override fun initView() {

    }

    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        // Reads the text from the custom tab view inflated in setupTabs, so a tab without that
        // view is left unchanged.
        val nameTextView = tab?.view?.findViewById<TextView>(R.id.name)
        if (selected) {
            nameTextView?.textSize = 22f
            nameTextView?.setTextColor(Color.parseColor("#333333"))
        } else {
            nameTextView?.textSize = 18f
            nameTextView?.setTextColor(Color.parseColor("#999999"))
        }
    }

    private fun setupTabs(tags: ArrayList<TagBean>) {
        tags.forEach {
            val tagName = it.name
            // Tags with a null name are skipped, so there can be fewer tabs than tags.
            if(tagName != null) {
                val createListFragment = CaseListFragment()
                createListFragment.setTag(it.id.toInt())
                tabs.add(Pair(tagName, createListFragment))
            }
        }
        //初始化adapter
        val adapter = object: FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the instance made earlier, whose tag was set before the fragment was
                // added.
                return tabs[position].second
            }

            override fun getItemCount(): Int {
                return tabs.size
            }
        }

        binding.viewpager.adapter = adapter

        //绑定tab和viewpager
        val tabLayoutMediator = TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            val inflate = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null)
            inflate.findViewById<TextView>(R.id.name).text = tabs[position].first
            tab.customView = inflate
            // Page 0 starts selected, and the selection listener is only added after attach, so
            // the first tab gets its selected style here.
            if (position == 0) {
                updateTabStyle(tab, true)
            } else {
                updateTabStyle(tab, false)
            }
        }

        tabLayoutMediator.attach()

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //默认选中第一个
        binding.viewpager.currentItem = 0
        // ViewPager2 rejects a limit of 0
        if (tags.isNotEmpty()) {
            // Raising the limit to the tag count keeps every page alive off screen, so switching
            // tabs does not rebuild the lists.
            binding.viewpager.offscreenPageLimit = tags.size
        }
    }


}
