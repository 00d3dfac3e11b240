/*
 * Shows digital-human templates as tabbed pages: initData shows a loading indicator, asks the view
 * model for tags, and the callback calls populateTabs and then hides the indicator. populateTabs
 * puts an extra tag at the front, builds one list fragment for each titled tag, and connects the
 * ViewPager2 and TabLayout through TabLayoutMediator. tabFragments is the shared state, and the
 * adapter and mediator both read it by the same position. initView sets the title bar, the back
 * button and a shortcut to the create screen.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiDigitalHumanTemplateTag
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanTemplatePicBinding
import com.pribevia.haoying.main.ui.fragment.AiDigitalHumanTemplateListFragment
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AIDigitalHumanTemplatePicModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.ui.BaseActivity
import java.util.concurrent.CopyOnWriteArrayList

@Deprecated("有新数字人")
class AIDigitalHumanTemplatePicActivity :
    BaseActivity<MainActivityAiDigitalHumanTemplatePicBinding>() {

    private val viewModel by viewModels<AIDigitalHumanTemplatePicModel>()
    override fun getLayoutId(): Int = R.layout.main_activity_ai_digital_human_template_pic

    // 暂存所有 tab 数据
    private val tabFragments = CopyOnWriteArrayList<Pair<String, Fragment>>()

    /**
     * 更新tab样式
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A null tab, or a custom view without R.id.name, turns every styling call below into a
        // no-op.
        val nameView = tab?.view?.findViewById<TextView>(R.id.name)
        if (isSelected) {
            nameView?.textSize = 16f
            nameView?.setTextColor(Color.parseColor("#030017"))
        } else {
            nameView?.textSize = 12f
            nameView?.setTextColor(Color.parseColor("#808080"))
        }
    }


    private fun populateTabs(tags: ArrayList<AiDigitalHumanTemplateTag>) {
        // This changes the caller's list, so "全部" (id 0) becomes the first tab.
        tags.add(0, AiDigitalHumanTemplateTag(0, 1, 1, "全部"))
        // 动态更新 tabs
        tags.forEach { tag ->
            tag.title?.let { title ->
                val fragment = AiDigitalHumanTemplateListFragment().apply { setTag(tag.id) }
                // Tags with a null title are skipped, so a position in tabFragments may not match
                // the same index in tags.
                tabFragments.add(title to fragment)
            }
        }

        val pagerAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // The stored instance is returned instead of a new fragment, so each tag keeps the
                // fragment built for it above.
                return tabFragments[position].second
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }

        binding.viewpager.adapter = pagerAdapter

        TabLayoutMediator(binding.tab, binding.viewpager) { tab, pos ->
            val view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null)
            val nameView = view.findViewById<TextView>(R.id.name)
            // The label comes from the same position the adapter uses, so titles and pages stay
            // paired.
            nameView.text = tabFragments[pos].first
            tab.customView = view
            // Only position 0 starts in the selected style, which matches currentItem = 0 set
            // below.
            updateTabStyle(tab, pos == 0)
        }.attach()


        // 监听tab选中状态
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

        // 设置默认选中项
        binding.viewpager.currentItem = 0
        // tags.size includes the prepended tag, so three tags from the view model give a limit of
        // 4. Because the tag is always added, this value is never below 1.
        binding.viewpager.offscreenPageLimit = tags.size
    }

    override fun initData() {
        binding.loading.show()
        // populateTabs runs only inside this callback, after the tags arrive.
        viewModel.getDigitalTempTag {
            populateTabs(it)
            binding.loading.hide()
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.titlebar.setInfo(TitleBarInfo("数字人口播"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.ivBg.onClick {
            // A tap on the background image opens AIDigitalHumanCreateActivity.
            toActivity(AIDigitalHumanCreateActivity::class.java)
        }
    }

}
