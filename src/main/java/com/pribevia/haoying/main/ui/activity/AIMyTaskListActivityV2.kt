/*
 * Builds a tabbed history screen with one tab per task tag that the view model returns, and also
 * shows a banner while app notifications are off. initData runs setupTabs, which turns each tag
 * into a label and fragment pair in tabFragments. A ViewPager2 adapter and a TabLayoutMediator
 * then read those pairs by position, so tabs and pages stay in step. Tab highlighting is set by
 * hand in updateTabStyle: first from selectedTypeId while the mediator builds the tabs, then by a
 * selection listener. The banner's visibility is rechecked in onResume, and its button opens the
 * system notification settings.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.HistoryTag
import com.pribevia.haoying.main.databinding.MainActivityAiMyTaskV2Binding
import com.pribevia.haoying.main.dub_backend.AICopywritingHistoryFragment
import com.pribevia.haoying.main.dub_backend.AIHotVideoHistoryFragment
import com.pribevia.haoying.main.dub_backend.AIMusicHistoryFragment
import com.pribevia.haoying.main.dub_backend.AiAccountHistoryFragment
import com.pribevia.haoying.main.dub_backend.AiImageToImageHistoryFragment
import com.pribevia.haoying.main.dub_backend.AudioSeparateHistoryFragment
import com.pribevia.haoying.main.dub_backend.DuplicateHistoryFragment
import com.pribevia.haoying.main.dub_backend.HighBurningHistoryFragment
import com.pribevia.haoying.main.dub_backend.OneClickFilmHistoryFragment
import com.pribevia.haoying.main.dub_backend.SpeechRecognizeHistoryFragment
import com.pribevia.haoying.main.dub_backend.Text2VideoHistoryFragment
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

class AIMyTaskListActivityV2 : BaseActivity<MainActivityAiMyTaskV2Binding>() {
    /**
     * Source of the tag list. It is read once, through the lazy tagList.
     */
    private val taskListModel: AiMyTaskListModel by viewModels()
    /**
     * Type id read from the intent under ARG_INT_SELECTED_TYPE_ID. If no shown tag has this id,
     * setupTabs falls back to the first tab.
     */
    private val selectedTypeId: Int? by intArg()
    /**
     * Label and fragment pairs in tab order. Only setupTabs fills it. The adapter and the mediator
     * both index it by tab position.
     */
    private val tabFragments = CopyOnWriteArrayList<Pair<String, Fragment>>()
    /**
     * Lazy, so getTagData runs on first access, which is in initData.
     */
    private val tagList: List<HistoryTag> by lazy {
        taskListModel.getTagData()
    }

    companion object {
        const val ARG_INT_SELECTED_TYPE_ID = "selectedTypeId"
    }

    override fun getLayoutId() = R.layout.main_activity_ai_my_task_v2

    /**
     * getTagData returns a plain list, so the tabs are built synchronously between showing and
     * hiding the loading view.
     */
    override fun initData() {
        binding.loading.show()
        setupTabs(tagList)
        binding.loading.hide()
    }

    /**
     * Gives the title bar white text and a white back icon. The back button finishes the activity.
     */
    override fun initView() {
        with(binding.titlebar) {
            setInfo(TitleBarInfo("我的作品"))
            headerText.setTextColor(Color.WHITE)
            headerButtonLeft.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.titlebar.headerButtonLeft.onClick { finish() }
        }
        binding.tvOpenNotify.onClick {
            openNotificationSettings()
        }
    }

    /**
     * Checked on every resume, so the banner hides once the user enables notifications in settings
     * and returns here.
     */
    override fun onResume() {
        super.onResume()
        val isNotificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.llNotify.isVisible = !isNotificationEnable
    }

    /**
     * Both branches send the same settings action. From Android O the package goes under
     * EXTRA_APP_PACKAGE. Before O it goes under the keys "app_package" and "app_uid", along with
     * the app's uid.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", this.packageName)
            intent.putExtra("app_uid", this.applicationInfo.uid)
        }
        // The settings screen is started with FLAG_ACTIVITY_NEW_TASK, so it opens in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Tab order follows tags. Tags without a labelName are skipped and produce no tab.
     */
    private fun setupTabs(tags: List<HistoryTag>) {
        // Each tag with a label produces exactly one pair, in tag order. This keeps tabFragments
        // aligned index by index with shownTags below.
        tags.forEach {
            if (it.labelName != null) {
                when (it.labelId) {
                    // The novel, talking-man and fallback fragments are told their type through
                    // setTag with the tag's id value. The other fragment types get no tag id.
                    TaskHistoryType.NOVEL_TWEET -> {
                        tabFragments.add(
                            it.labelName!! to AITaskNovelV2ListFragment().apply {
                                setTag(it.labelId.value)
                            }
                        )
                    }

                    TaskHistoryType.TALK_MAN -> {
                        tabFragments.add(
                            it.labelName!! to AITaskDigitalHumanListFragment().apply {
                                setTag(it.labelId.value)
                            }

                        )
                    }


                    TaskHistoryType.DUP_DE_WEIGHT -> {
                        tabFragments.add(
                            it.labelName!! to DuplicateHistoryFragment()
                        )
                    }

                    TaskHistoryType.VIDEO_COMMENTARY -> {
                        tabFragments.add(
                            it.labelName!! to VideoCommentaryHistoryFragment()
                        )
                    }

                    TaskHistoryType.HIGH_BURNING -> {
                        tabFragments.add(
                            it.labelName!! to HighBurningHistoryFragment()
                        )
                    }

                    TaskHistoryType.AI_HOT_VIDEO -> {
                        tabFragments.add(
                            it.labelName!! to AIHotVideoHistoryFragment()
                        )
                    }

                    TaskHistoryType.AI_MUSIC -> {
                        tabFragments.add(
                            it.labelName!! to AIMusicHistoryFragment()
                        )
                    }

                    TaskHistoryType.SPEECH_RECOGNIZE -> {
                        // SpeechRecognizeHistoryFragment serves two tag types and is told them
                        // apart by its argument: 2 here and 3 for VIDEO_TO_TEXT.
                        tabFragments.add(
                            it.labelName!! to SpeechRecognizeHistoryFragment.getInstance(2)
                        )
                    }

                    TaskHistoryType.VIDEO_TO_TEXT -> {
                        tabFragments.add(
                            it.labelName!! to SpeechRecognizeHistoryFragment.getInstance(3)
                        )
                    }

                    TaskHistoryType.AUDIO_SEPARATE -> {
                        tabFragments.add(
                            it.labelName!! to AudioSeparateHistoryFragment()
                        )
                    }
                    TaskHistoryType.AI_COPYWRITING -> {
                        tabFragments.add(
                            it.labelName!! to AICopywritingHistoryFragment()
                        )
                    }

                    TaskHistoryType.AI_IMAGE_TO_IMAGE -> {
                        tabFragments.add(
                            it.labelName!! to AiImageToImageHistoryFragment()
                        )
                    }

                    TaskHistoryType.AI_ACCOUNT_SETUP -> {
                        tabFragments.add(
                            it.labelName!! to AiAccountHistoryFragment()
                        )
                    }

                    // Text2VideoHistoryFragment is shared with IMAGE_2_VIDEO. It gets argument 1
                    // here and 2 there.
                    TaskHistoryType.TEXT_2_VIDEO -> {
                        tabFragments.add(
                            it.labelName!! to Text2VideoHistoryFragment.getInstance(1)
                        )
                    }

                    TaskHistoryType.ONE_CLICK_FILM -> {
                        tabFragments.add(
                            it.labelName!! to OneClickFilmHistoryFragment()
                        )
                    }
                    // OneClickFilmHistoryFragment is reused here with the "ai_drama" argument.
                    // ONE_CLICK_FILM uses the no-argument constructor.
                    TaskHistoryType.AI_DRAMA -> {
                        tabFragments.add(
                            it.labelName!! to OneClickFilmHistoryFragment.getInstance("ai_drama")
                        )
                    }

                    TaskHistoryType.IMAGE_2_VIDEO -> {
                        tabFragments.add(
                            it.labelName!! to Text2VideoHistoryFragment.getInstance(2)
                        )
                    }

                    else -> {
                        // Any tag type not listed above gets the generic AITaskListFragment,
                        // tagged with its id value.
                        tabFragments.add(
                            it.labelName!! to AITaskListFragment().apply {
                                setTag(it.labelId.value)
                            }
                        )
                    }
                }
            }
        }
        // createFragment hands back the instance already built for that position rather than
        // making a new one. The page count equals the number of pairs.
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return tabFragments[position].second
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }
        binding.viewpager.adapter = adapter
        // The tags that got a tab, in tab order: the highlight and the start tab index these.
        val shownTags = tags.filter { it.labelName != null }
        // The mediator runs this callback once per page. Each tab gets an inflated custom view
        // whose name text comes from the pair at the same index.
        TabLayoutMediator(binding.tab, binding.viewpager) { tab: TabLayout.Tab, i: Int ->
            val view =
                LayoutInflater.from(this).inflate(R.layout.main_tab_item, null)
            view.findViewById<TextView>(R.id.name).text = tabFragments[i].first
            tab.customView = view

            // Before the selection listener exists, each tab's initial style comes from comparing
            // the tag at the same index in shownTags with the type id passed in the intent.
            updateTabStyle(tab, shownTags[i].labelId.value == selectedTypeId)
        }.attach()
        // Added after attach. From here on, selection changes restyle tabs, replacing the initial
        // styling done inside the mediator callback.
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
        // Example: shown tag ids [5, 7, 9] with selectedTypeId 7 give index 1. An id of 4, or no
        // id at all, gives -1, which becomes 0.
        var targetIndex = shownTags.indexOfFirst { info -> info.labelId.value == selectedTypeId }
        if (targetIndex == -1) {
            targetIndex = 0
        }
        // Moves the pager to the target page. The mediator keeps the tab selection in sync with
        // the pager.
        binding.viewpager.setCurrentItem(targetIndex)
        // Styled explicitly because the mediator only highlighted a tab whose id matched. When the
        // fallback tab 0 is already selected, no selection change may fire to highlight it.
        updateTabStyle(binding.tab.getTabAt(targetIndex), true)
        // Uses the full tag count, which counts unlabeled tags too and so is never below the
        // number of tabs. This keeps the neighbouring pages loaded instead of recreating them when
        // swiping.
        binding.viewpager.offscreenPageLimit = tags.size
    }

    /**
     * Does nothing if the tab, its view, or the name text view is missing. Both states use 15sp
     * text, so only the colour differs: opaque blue when selected, light grey otherwise.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.view?.findViewById<TextView>(R.id.name)?.apply {
            if (selected) {
                run { textSize = 15f }
                run { setTextColor(Color.parseColor("#ff0066FF")) }
            } else {
                run { textSize = 15f }
                run { setTextColor(Color.parseColor("#ffE5E5E5")) }
            }
        }
    }
}
