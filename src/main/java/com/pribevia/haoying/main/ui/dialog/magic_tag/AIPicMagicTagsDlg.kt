/*
 * A bottom dialog that lets the user pick tags by category. It shows the categories in a vertical
 * tab strip kept in step with a non-swipeable ViewPager2 that has one page per category. The
 * working selection lives in the view model's curMagicTagList, which is seeded from the list given
 * to setTagList. Every page reports a toggle through one shared listener. That listener updates
 * the list, forwards the change to the outer ISelectMagicTag and recounts the badge on the
 * selected tab.
 */
package com.pribevia.haoying.main.ui.dialog.magic_tag

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.bean.AiPicTemplateTag
import com.pribevia.haoying.main.databinding.MainDlgAiPicMagicTagsBinding
import com.pribevia.haoying.main.vm.AIPicTagsModel
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.common.ui.BaseDialogFragment
import java.util.concurrent.CopyOnWriteArrayList
import q.rorbin.verticaltablayout.VerticalTabLayout
import q.rorbin.verticaltablayout.widget.TabView

class AIPicMagicTagsDlg : BaseDialogFragment<MainDlgAiPicMagicTagsBinding>() {
    var magicTagTabAdapter: AIMagicTagMenuTabAdapter? = null
    var selectedMagicTagList: ArrayList<AiPicMagicTag>? = null
    var iSelectMagicTag: ISelectMagicTag? = null
    private val tagsModel by viewModels<AIPicTagsModel>()
    private val tabFragments = CopyOnWriteArrayList<Pair<String, Fragment>>()

    /**
     * Counts the starting selection by type1, then matches each count to the tab whose id has the
     * same string form. For example, two selected tags with type1 "5" give the tab at index 2 with
     * id 5 a selectedNum of 2 and a badge of 2. Tabs with no match keep their old selectedNum and
     * get no badge.
     */
    private fun updateTabBadges(tagList: ArrayList<AiPicTemplateTag>) {
        val tagCounts = HashMap<String?, Int>()
        selectedMagicTagList?.forEach { tag ->
            if (tagCounts.containsKey(tag.type1)) {
                val count = tagCounts[tag.type1]
                if (count != null) {
                    tagCounts[tag.type1] = count + 1
                }
            } else {
                tagCounts[tag.type1] = 1
            }
        }
        tagList.forEachIndexed { index, tag ->
            if (tagCounts.containsKey(tag.id.toString())) {
                val num = tagCounts[tag.id.toString()]
                if (num != null) {
                    tag.selectedNum = num
                    binding.tabTag.setTabBadge(index, num)
                }
            }
        }
    }

    private fun setupViewPager(tagList: ArrayList<AiPicTemplateTag>): ViewPager2 {
        // This listener is shared by every page. The badge recount afterwards assumes the toggle
        // came from the page of the selected tab.
        val selectMagicTag: ISelectMagicTag = object : ISelectMagicTag {
            override fun selectTag(item: AiPicMagicTag) {
                if (item.isSelected) {
                    tagsModel.curMagicTagList?.add(item)
                    iSelectMagicTag?.selectTag(item)
                } else {
                    // Keeps the last position whose id matches. If it stays -1, nothing is
                    // removed, but the outer listener is still told about the deselection.
                    var index = -1
                    tagsModel.curMagicTagList?.forEachIndexed{i: Int, tag: AiPicMagicTag ->
                        if (tag.id == item.id) {
                            index = i
                        }
                    }
                    if (index >= 0) tagsModel.curMagicTagList?.removeAt(index)
                    iSelectMagicTag?.unSelectedTag(item)
                }
                // 更新当前标签页的已选数量
                var curTagNum = 0
                tagsModel.curMagicTagList?.forEach{tag ->
                    if (tag.type1 == tagList[binding.tabTag.selectedTabPosition].id.toString()) curTagNum++
                }
                tagList[binding.tabTag.selectedTabPosition].selectedNum = curTagNum
                binding.tabTag.setTabBadge(binding.tabTag.selectedTabPosition, curTagNum)
            }

            override fun unSelectedTag(item: AiPicMagicTag) {

            }

        }

        for (tag in tagList) {
            // Every tag gets a page, so page positions in tabFragments follow tab positions in
            // tagList.
            (tag.type ?: "").let { type ->
                val fragment = AIMagicTagTypeFragment()
                fragment.selectMagicTagListener = selectMagicTag
                // Pages are handed the view model's selection list rather than the dialog's
                // starting list.
                fragment.selectedMagicTagList = tagsModel.curMagicTagList
                fragment.setTag(tag.id)
                tabFragments.add(Pair(type, fragment))
            }
        }

        // Returns the fragments built above instead of creating new ones, so a position maps to
        // the same fragment each time.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return tabFragments[position].second
            }

            override fun getItemCount(): Int = tabFragments.size
        }
        // 设置不可滑动
        binding.viewPager.isUserInputEnabled = false
        // Keeps every page alive. The guard matters because ViewPager2 rejects a limit of 0, which
        // is what an empty tag list would give.
        if (tagList.isNotEmpty()) binding.viewPager.offscreenPageLimit = tagList.size
        return binding.viewPager
    }

    private fun bindTabLayout(viewPager: ViewPager2) {
        binding.tabTag.addOnTabSelectedListener(object : VerticalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabView?, position: Int) {
                // Moves the pager only once an adapter has been set.
                if (viewPager.adapter != null && viewPager.adapter!!.itemCount >= position) {
                    viewPager.currentItem = position
                }
            }

            override fun onTabReselected(tab: TabView?, position: Int) {
            }
        })
        // Mirrors page changes back onto the tab strip, so tabs and pages stay in sync both ways.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabTag.setTabSelected(position, true)
            }
        })
    }

    override fun initView() {
        // setTagList must run before this point for the seed to take effect. When it was never
        // called, the view model's list is left as it is.
        if (selectedMagicTagList != null) {
            tagsModel.curMagicTagList?.clear()
            tagsModel.curMagicTagList?.addAll(selectedMagicTagList!!)
        }
    }

    override fun resize(size: IntArray) {
        // The array holds width, height and gravity in that order. Height is 75% of the app
        // screen, so a height of 2000 px gives 1500.
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.75f).toInt()
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_pic_magic_tags
    }

    override fun initData() {

        // Everything is built only after the tags arrive. Badges come last because they address
        // tabs that exist only once the tab adapter is set.
        tagsModel.getAIPicTags { tagList: ArrayList<AiPicTemplateTag> ->
            val viewPager = setupViewPager(tagList)
            bindTabLayout(viewPager)
            magicTagTabAdapter = AIMagicTagMenuTabAdapter(tagList)
            binding.tabTag.setTabAdapter(magicTagTabAdapter)
            updateTabBadges(tagList)
        }
    }

    fun setISelectedMagicTag(iSelectMagicTag: ISelectMagicTag) {
        this.iSelectMagicTag = iSelectMagicTag
    }

    fun setTagList(curMagicTagList: ArrayList<AiPicMagicTag>) {
        this.selectedMagicTagList = curMagicTagList
    }
}
