/*
 * Shows the user's task history as swipeable tabs, one for each named tag the view model supplies.
 * initData builds the tabs once through setupTabs. setupTabs turns each tag into a history
 * fragment and gives the list to a ViewPager2 adapter. TabLayoutMediator then links the pager to
 * the tab strip, using a custom tab view whose text colour marks the selection. The selectedTypeId
 * argument picks the starting tab. onResume shows a notification banner whenever notifications are
 * off, and its button opens the system notification settings.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.activity.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.HistoryTag
import com.pribevia.haoying.main.databinding.MainActivityAiMyTaskListBinding
import com.pribevia.haoying.main.dub_backend.AIHotVideoHistoryFragment
import com.pribevia.haoying.main.dub_backend.AIMusicHistoryFragment
import com.pribevia.haoying.main.dub_backend.DuplicateHistoryFragment
import com.pribevia.haoying.main.dub_backend.HighBurningHistoryFragment
import com.pribevia.haoying.main.dub_backend.Image2VideoHistoryFragment
import com.pribevia.haoying.main.dub_backend.VideoCommentaryHistoryFragment
import com.pribevia.haoying.main.ui.fragment.AITaskDigitalHumanListFragment
import com.pribevia.haoying.main.ui.fragment.AITaskListFragment
import com.pribevia.haoying.main.ui.fragment.AITaskNovelV2ListFragment
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.ui.BaseActivity
import java.util.concurrent.CopyOnWriteArrayList

class AIMyTaskListActivity : BaseActivity<MainActivityAiMyTaskListBinding>() {

    private val viewModel : AiMyTaskListModel by viewModels()

    /**
     * Kept as a field so selectedTypeId below can delegate to it.
     */
    private val selectedTypeIdDelegate = intArg()

    /**
     * Pairs of tab title and fragment, in tab order, so an index here is both the pager position
     * and the tab position; setupTabs is the only code that fills it.
     */
    private val tabFragments = CopyOnWriteArrayList<Pair<String, Fragment>>()

    /**
     * Read the first time initData runs, not at construction.
     */
    private val tagList by lazy { viewModel.getTagData() }

    /**
     * Compared with each tag's labelId.value; when it is null no tag matches and the first tab is
     * used.
     */
    val selectedTypeId by selectedTypeIdDelegate

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_my_task_list
    }

    /**
     * Both branches set the same 15f size, so only the colour tells the states apart; a null tab
     * or a tab without an R.id.name view is left untouched by the safe calls.
     */
    private fun updateTabTextStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val tv = tab?.view?.findViewById<TextView>(R.id.name)
        if (isSelected) {
            tv?.textSize = 15f
            tv?.setTextColor(Color.parseColor("#4964F4"))
        } else {
            tv?.textSize = 15f
            tv?.setTextColor(Color.parseColor("#808080"))
        }

    }

    /**
     * From API 26 the public action and package extra are used; older releases get the same action
     * string with "app_package" and "app_uid" extras instead.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Builds tabFragments from the tags, then wires the adapter, the mediator, the selection
     * listener and the starting page, in that order.
     */
    private fun setupTabs(list: List<HistoryTag>) {

        for (item in list) {
            // Tags without a label get no tab, so tab positions can differ from indices in list;
            // shownTags below follows the same skip.
            if (item.labelName == null) continue
            when (item.labelId) {
                // Only the novel, digital-human and fallback fragments get setTag with the label's
                // value; the other kinds are created without it.
                TaskHistoryType.NOVEL_TWEET -> tabFragments.add(
                    Pair(
                        item.labelName,
                        AITaskNovelV2ListFragment().apply { setTag(item.labelId.value) })
                )

                TaskHistoryType.TALK_MAN -> tabFragments.add(
                    Pair(
                        item.labelName,
                        AITaskDigitalHumanListFragment().apply { setTag(item.labelId.value) })
                )

                TaskHistoryType.DUP_DE_WEIGHT -> {
                    tabFragments.add(
                        Pair(
                            item.labelName,
                            DuplicateHistoryFragment()
                        )
                    )
                }


                TaskHistoryType.VIDEO_COMMENTARY -> {
                    tabFragments.add(
                        Pair(
                            item.labelName,
                            VideoCommentaryHistoryFragment()
                        )
                    )
                }

                TaskHistoryType.HIGH_BURNING -> {
                    tabFragments.add(
                        Pair(
                            item.labelName,
                            HighBurningHistoryFragment()
                        )
                    )
                }

                TaskHistoryType.AI_HOT_VIDEO -> {
                    tabFragments.add(
                        Pair(
                            item.labelName,
                            AIHotVideoHistoryFragment()
                        )
                    )
                }

                TaskHistoryType.IMAGE_2_VIDEO -> {
                    tabFragments.add(
                        Pair(
                            item.labelName,
                            Image2VideoHistoryFragment()
                        )
                    )
                }

                TaskHistoryType.AI_MUSIC -> {
                    tabFragments.add(
                        Pair(
                            item.labelName,
                            AIMusicHistoryFragment()
                        )
                    )
                }

                else -> {
                    tabFragments.add(
                        Pair(
                            item.labelName,
                            AITaskListFragment().apply { setTag(item.labelId.value) })
                    )
                }
            }
        }
        val pagerAdapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {

            override fun createFragment(position: Int): Fragment {
                // Hands back the instance built in the loop instead of creating a new fragment.
                return tabFragments[position].second
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }
        binding.viewpager.adapter = pagerAdapter
        // The tags that got a tab, in tab order: the highlight and the start tab index these.
        val shownTags = list.filter { it.labelName != null }
        // Runs once per position; it puts the title into an inflated main_tab_item view and
        // highlights the tab whose label matches selectedTypeId.
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null)
            tabView.findViewById<TextView>(R.id.name).text = tabFragments[position].first
            tab.customView = tabView
            // Lines up with tabFragments because both skip null-labelled tags in the same order.
            val labelId = shownTags[position].labelId.value
            updateTabTextStyle(tab, selectedTypeId != null && labelId == selectedTypeId)
        }.attach()
        // Added after attach, so the mediator's initial selection does not reach this listener; it
        // only recolours on later changes.
        binding.tab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTextStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextStyle(tab, false)
            }
        })

        // 找到 selectedTypeId 对应的 tab index
        val selectedIndex = shownTags.indexOfFirst {
            selectedTypeId != null && it.labelId.value == selectedTypeId
        }.takeIf { it != -1 } ?: 0

        // For example, if the shown tags have values 3, 5 and 7 and selectedTypeId is 5, the index
        // is 1; for 9 or null, indexOfFirst gives -1 and the page falls back to 0.
        binding.viewpager.currentItem = selectedIndex
        // When the index is 0 the pager stays on its page and no selection callback fires, so the
        // starting tab is coloured here directly.
        updateTabTextStyle(binding.tab.getTabAt(selectedIndex), true)
        // list.size counts skipped tags too, so it is at least the number of pages and keeps every
        // created page alive.
        binding.viewpager.offscreenPageLimit = list.size
    }

    /**
     * The loading view is shown and hidden around the one setupTabs call, which runs on the
     * calling thread.
     */
    override fun initData() {
        binding.loading.show()
        setupTabs(tagList)
        binding.loading.hide()
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("任务列表"))
        // The left title-bar button closes the screen.
        binding.titlebar.headerButtonLeft.onClick { finish() }
        binding.tvOpenNotify.onClick { openNotificationSettings() }
    }

    /**
     * Checked on every resume, so the banner updates after the user comes back from the settings
     * screen.
     */
    override fun onResume() {
        super.onResume()
        val enable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.llNotify.visibility = if (enable) View.GONE else View.VISIBLE
    }


    companion object {
        /**
         * Extra key for the starting task type.
         */
        const val ARG_INT_SELECTED_TYPE_ID = "selectedTypeId"
    }

}
