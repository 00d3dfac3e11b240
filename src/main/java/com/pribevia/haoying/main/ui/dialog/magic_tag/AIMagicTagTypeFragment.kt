/*
 * Hosts a tab bar and a ViewPager2 with two fixed tag categories, each shown as an
 * AIMagicTagListFragment. initView builds every page up front and copies this fragment's listener,
 * selected list and tagId into each one, so those must be set before initView runs. The pages are
 * kept in tabs and served to the pager by index. TabLayoutMediator and a tab listener colour each
 * tab's text by whether it is selected.
 */
package com.pribevia.haoying.main.ui.dialog.magic_tag

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.bean.AiTag
import com.pribevia.haoying.main.databinding.MainFragmentAiPicMagicTagTypeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.common.ui.BaseFragment
import java.util.concurrent.CopyOnWriteArrayList

class AIMagicTagTypeFragment : BaseFragment<MainFragmentAiPicMagicTagTypeBinding>() {
	private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()
	private var selectedIndex = 0
	var selectMagicTagListener: ISelectMagicTag? = null
	var selectedMagicTagList: ArrayList<AiPicMagicTag>? = null
	private var tagId: Int = 0

	override fun getLayoutId(): Int = R.layout.main_fragment_ai_pic_magic_tag_type

	override fun initView() {
		val tabList = arrayListOf<AiTag>()
		tabList.add(AiTag(1, "精选"))
		tabList.add(AiTag(2, "全部"))
		setupTabs(tabList)
	}

	override fun initData() {}

	fun setTag(tag: Int) {
		tagId = tag
	}

	private fun setupTabs(list: ArrayList<AiTag>) {
		// Labels with a null name are skipped, so tabs can end up with fewer entries than list.
		list.forEach { item ->
			if (item.labelName != null) {
				val f = AIMagicTagListFragment().apply {
					selectMagicTagListener = this@AIMagicTagTypeFragment.selectMagicTagListener
					selectedMagicTagList = this@AIMagicTagTypeFragment.selectedMagicTagList
					// label 1 is the "hot" tab
					setHot(item.labelId == 1)
					setTag(this@AIMagicTagTypeFragment.tagId)
				}
				tabs.add(Pair(item.labelName, f))
			}
		}
		binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
			override fun getItemCount() = tabs.size

			// Returns the prebuilt fragment stored in tabs instead of creating a new one.
			override fun createFragment(position: Int) = tabs[position].second
		}
		TabLayoutMediator(binding.tabType, binding.viewPager) { tab, position ->
			tab.setCustomView(LayoutInflater.from(requireContext()).inflate(R.layout.main_tab_item, null).apply {
				findViewById<TextView>(R.id.name).text = tabs[position].first
			})
			// Only the starting style is set here, with the tab at selectedIndex highlighted.
			// Later switches are styled by the listener below.
			updateTabStyle(tab, position == selectedIndex)
		}.attach()
		binding.tabType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				updateTabStyle(tab, true)
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {
				updateTabStyle(tab, false)
			}

			override fun onTabReselected(tab: TabLayout.Tab?) {}
		})
		binding.viewPager.setCurrentItem(selectedIndex)
		// Setting the limit to the tab count keeps every page created while the user swipes
		// between them.
		binding.viewPager.offscreenPageLimit = list.size
	}

	private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
		val tvName = tab?.view?.findViewById<TextView>(R.id.name)
		// Both states use 15sp text, so only the colour marks the selected tab.
		if (isSelected) {
			tvName?.textSize = 15f
			tvName?.setTextColor(Color.parseColor("#4964F4"))
		} else {
			tvName?.textSize = 15f
			tvName?.setTextColor(Color.parseColor("#808080"))
		}
	}
}
