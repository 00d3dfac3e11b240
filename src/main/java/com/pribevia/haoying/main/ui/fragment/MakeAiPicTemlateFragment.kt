/*
 * Shows a tabbed template picker. initData fetches a tag list from the activity-scoped
 * HomeMakeViewModel, and setupTabs turns each tag into a ViewPager2 page with a matching TabLayout
 * tab. funcType picks both the fetch call and the page fragment class, so it has to be set before
 * initData runs. tabPages is the shared, position-indexed list that both the pager adapter and
 * configureTabView read.
 */
package com.pribevia.haoying.main.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiPicTemplateTag
import com.pribevia.haoying.main.databinding.MainFragmentMakeAiPicTemplateBinding
import com.pribevia.haoying.main.vm.HomeMakeViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseFragment
import java.util.concurrent.CopyOnWriteArrayList

class MakeAiPicTemlateFragment : BaseFragment<MainFragmentMakeAiPicTemplateBinding>() {
    /**
     * A value of 3 selects digital-human tags and AiDigitalHumanTemplateListFragment pages; any
     * other value selects picture tags and MakeTemplateListFragment pages.
     */
    private var funcType = 0
    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val homeViewModel: HomeMakeViewModel by activityViewModels()
    private val tabPages = CopyOnWriteArrayList<Pair<String, Fragment>>()
    private val layoutId: Int = R.layout.main_fragment_make_ai_pic_template

    /**
     * Both branches keep the size at 12f, so only the color tells selected tabs from unselected
     * ones. A null tab or a missing R.id.name view makes this a no-op through the safe calls.
     */
    private fun updateTabTextStyle(tab: TabLayout.Tab?, selected: Boolean) {
        val tabView = tab?.view
        val tabText = tabView?.findViewById<TextView>(R.id.name)
        if (selected) {
            tabText?.textSize = 12f
            tabText?.setTextColor(Color.parseColor("#4964F4"))
        } else {
            tabText?.textSize = 12f
            tabText?.setTextColor(Color.parseColor("#808080"))
        }
    }

    private fun setupTabs(list: ArrayList<AiPicTemplateTag>) {
        // Prepends a synthetic "全部" tag with id 0, which mutates the caller's list, so position 0
        // is always that tab.
        list.add(
            0,
            AiPicTemplateTag(
                id = 0,
                scene = 0,
                status = 1,
                type = "全部"
            )
        )
        list.forEach {
            // Tags with a null type get no page, so tabPages can be shorter than list. For
            // example, 3 fetched tags with one null-typed tag, plus the prepended tag, gives 4
            // list entries but 3 pages.
            if (it.type != null) {
                if (funcType == 3) {
                    tabPages.add(
                        Pair(
                            it.type,
                            AiDigitalHumanTemplateListFragment().apply {
                                setTag(it.id)
                            },
                        )
                    )
                } else {
                    tabPages.add(
                        Pair(
                            it.type,
                            MakeTemplateListFragment().apply {
                                setTag(it.id)
                                setIsNovel(false)
                            },
                        )
                    )
                }
            }
        }
        //bind to viewpager2
        binding.viewpager.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                // Returns the instance built earlier in tabPages instead of creating a fresh one.
                override fun createFragment(position: Int): Fragment {
                    return tabPages[position].second
                }

                override fun getItemCount(): Int {
                    return tabPages.size
                }

            }
        // After attach, the mediator calls configureTabView once per adapter position, so tabPages
        // must already be filled at this point.
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, i ->
            configureTabView(tab, i)
        }.attach()
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTextStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.viewpager.currentItem = 0
        // Uses list.size, which counts the prepended tag and any skipped null-typed tags, not only
        // the actual pages.
        binding.viewpager.offscreenPageLimit = list.size
    }

    private fun configureTabView(tab: TabLayout.Tab, i: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null)
        val tv = view.findViewById<TextView>(R.id.name)
        tv.text = tabPages[i].first
        tab.customView = view
        // Gives position 0 the selected style up front to match currentItem = 0, because the
        // listener only reacts to later selection changes.
        updateTabTextStyle(tab, i == 0)
    }

    override fun initData() {
        binding.loading.show()
        if (funcType == 3) {
            // The tag list arrives as the callback's receiver, and the loading view is hidden only
            // after the tabs are built.
            homeViewModel.getAIDigitalHumanTags() {
                setupTabs(this)
                binding.loading.hide()
            }
        } else {
            homeViewModel.getAIPicTags {
                setupTabs(this)
                binding.loading.hide()
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        binding.makeModel = homeViewModel
    }

    /**
     * Takes effect only if it is called before initData.
     */
    fun setFuncType(funcType: Int) {
        this.funcType = funcType
    }
}
