/*
 * Shows a loading indicator, asks the view model for type tags, and builds one paged list per tag
 * when the observed tag list arrives. The observer is registered in initView before initData
 * starts the request. Each tag becomes an AIWriteTypeListFragment filled with that tag's entries,
 * placed in a ViewPager2 and linked to a TabLayout through TabLayoutMediator. Tabs use a custom
 * view whose selected state and color are kept in step by a selection listener.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.Mojor
import com.pribevia.haoying.main.databinding.MainActivityAiWriteTypeBinding
import com.pribevia.haoying.main.ui.fragment.AIWriteTypeListFragment
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AiWriteViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity
import com.noober.background.view.BLTextView
import java.util.concurrent.CopyOnWriteArrayList

class AIWriteTypeActivity : BaseActivity<MainActivityAiWriteTypeBinding>() {
    private val viewModel by viewModels<AiWriteViewModel>()

    /**
     * Ordered title and fragment pairs; the adapter and the tab mediator both read it by page
     * position.
     */
    private val tabPages = CopyOnWriteArrayList<Pair<String, Fragment>>()

    /**
     * Page shown first; also decides which tab gets the selected style when tabs are created.
     */
    var selectedTypeIndex: Int = 0

    override fun getLayoutId(): Int = R.layout.main_activity_ai_write_type

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("AI写作"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }

        // Each emission hides the loader and builds the tabs from the delivered list.
        viewModel.typeTagList.observe(this) {
            binding.loading.hide()

            setupTabs(it)
        }
    }

    override fun initData() {
        binding.loading.show()
        viewModel.getTagData()

    }


    private fun setupTabs(typeTags: ArrayList<Mojor>) {
        for (typeTag in typeTags) {
            val fragment = AIWriteTypeListFragment()
            // The fragment receives its filtered list before the adapter can display it.
            fragment.setList(viewModel.getShowTypeList(typeTag.id))
            tabPages.add(typeTag.name to fragment)
        }

        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabPages.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instance already built in setupTabs rather than creating a new one.
                return tabPages[position].second
            }
        }
        binding.viewpager.adapter = adapter
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, i ->
            val view = LayoutInflater.from(this).inflate(R.layout.main_tab_ai_write_type_item, null)
            view.findViewById<BLTextView>(R.id.name).text =
                tabPages[i].first
            tab.customView = view
            // Sets the starting style directly, since the selection listener is only added after
            // attach.
            updateTabStyle(tab, i == selectedTypeIndex)
        }.attach()
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }
        })
        binding.viewpager.currentItem = selectedTypeIndex
        // Keeps every page alive; the guard avoids passing zero, which ViewPager2 rejects.
        if (typeTags.isNotEmpty()) binding.viewpager.offscreenPageLimit = typeTags.size
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        // With no tab or no name view, the calls below change nothing.
        val textView = tab?.view?.findViewById<BLTextView>(R.id.name)
        textView?.isSelected = selected
        if (selected) {
            textView?.textSize = 15f
            textView?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            textView?.textSize = 15f
            textView?.setTextColor(Color.parseColor("#808080"))
        }

    }

}
