/*
 * Shows a bottom-anchored dialog that loads AI picture template tags and gives each one a tab and
 * a swipeable page. initData shows a loading view and asks the view model for tags. Its callback
 * builds the pages, links ViewPager2 to the TabLayout and then hides the loading view. A page's
 * callback passes the chosen detail to confirmCallback and closes the dialog. Tab labels are
 * custom views whose colour changes with selection.
 */
package com.pribevia.haoying.main.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTag
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.databinding.MainDlgAiPicTemplateBinding
import com.pribevia.haoying.main.ui.fragment.AIPicTemplateListFragment
import com.pribevia.haoying.main.vm.AIPicModel
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.common.ui.BaseDialogFragment
import java.util.concurrent.CopyOnWriteArrayList

class AiPicTemplateDlg(val confirmCallback: (AiTaskDetail) -> Unit = {}) :
    BaseDialogFragment<MainDlgAiPicTemplateBinding>() {
    private val viewModel by viewModels<AIPicModel>()
    // Holds label and page pairs indexed by pager position; the adapter and the tab setup both
    // read it, so it must be filled before the adapter is set.
    private val tabPages = CopyOnWriteArrayList<Pair<String?, Fragment>>()

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_pic_template
    }

    override fun initView() {

    }

    // Only the text colour differs between the two states, since the size is 16 either way; a null
    // tab or a missing name view is skipped.
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        val tabView = tab?.view
        val tv = tabView?.findViewById<TextView>(R.id.name)
        if (selected) {
            tv?.textSize = 16f
            tv?.setTextColor(Color.parseColor("#FF32B0FF"))  // 选中字体颜色
        } else {
            tv?.textSize = 16f
            tv?.setTextColor(Color.parseColor("#FF1E1E1E"))   // 未选中字体颜色
        }
    }

    private fun initTagAndPage(tags: ArrayList<AiTag>) {
        tags.forEach {
            // A tag with no label gets no tab or page, so the page count can be lower than
            // tags.size.
            if (it.labelName != null) {
                val fragment = AIPicTemplateListFragment(){
                    // Here the inner lambda's it shadows the tag, so the value passed on is the
                    // one the page supplies.
                    confirmCallback(it)
                    this.dismiss()
                }
                fragment.setTag(it.labelId)
                tabPages.add(Pair(it.labelName, fragment))
            }
        }
        binding.viewpager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                return tabPages[position].second
            }

            override fun getItemCount(): Int {
                return tabPages.size
            }
        }
        // attach() calls setupTabView for each position, which gives every tab its custom label
        // view.
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            setupTabView(this, tab, position)
        }.attach()

        // This listener is added after attach(), so the first tab gets its selected colour from
        // setupTabView, not from onTabSelected.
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
        binding.viewpager.setCurrentItem(0)
        // ViewPager2 rejects an offscreen page limit of 0
        if (tags.isNotEmpty()) {
            // Keeps every page alive offscreen, so swiping back does not rebuild it.
            binding.viewpager.offscreenPageLimit = tags.size
        }
    }

    private fun setupTabView(dlg: AiPicTemplateDlg, tab: TabLayout.Tab, i: Int) {
        val inflater = LayoutInflater.from(dlg.context)
        val view: View = inflater.inflate(R.layout.main_tab_item, null)
        val textView = view.findViewById<TextView>(R.id.name)
        textView.text = dlg.tabPages[i].first
        tab.customView = view
        updateTabStyle(tab, i == 0)
    }

    override fun initData() {
        binding.loading.show()
        viewModel.getTagData() {
            initTagAndPage(it)
            binding.loading.hide()
        }
    }

    // Slots 0 to 2 hold width, height and gravity; a 2000 px screen height gives a 1600 px dialog
    // pinned to the bottom.
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.8f).toInt()
        size[2] = Gravity.BOTTOM
    }
}
