/*
 * Shows a two-tab list of platforms and lets the user open a platform's detail screen or their
 * account and promotion pages. Each tab click restyles both tab headers and asks the view model to
 * reload the list, using the key "novel" or "heiyan". The view model's platformList is observed
 * and fed into the adapter, so new data reaches the list only through that observer. The view
 * model lives in the application's store, so its state outlives this activity. initView must
 * register the observer before initData triggers the first load.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityNovelPlatformBinding
import com.pribevia.haoying.main.net.spreadApi
import com.pribevia.haoying.main.ui.adapter.NovelPlatformAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.NovelSpreadViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

class NovelPlatformActivity : BaseActivity<MainActivityNovelPlatformBinding>() {

    // 使用 Application 级别的 ViewModelStore
    private val viewModel: NovelSpreadViewModel by ViewModelLazy(
        NovelSpreadViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )

    override fun getLayoutId() = R.layout.main_activity_novel_platform

    enum class TabType {
        NOVEL_PLATFORM,  // 小说平台
        STORY_CLUB
    }

    /**
     * The click callback reads currentTab when the item is tapped, not when the adapter is built.
     * It stamps the bean's platform with the same key the tab used to load it before passing the
     * bean to the detail screen.
     */
    private val adapter by lazy {
        NovelPlatformAdapter { bean ->
            when(currentTab) {
                TabType.NOVEL_PLATFORM -> {
                    bean.platform = "novel"
                    toActivityAuthed(NovelPlatformDetailActivity::class.java, bundleOf("platformInfo" to bean))
                }

                TabType.STORY_CLUB -> {
                    bean.platform = "heiyan"
                    toActivityAuthed(StoryPlatformDetailActivity::class.java, bundleOf("platformInfo" to bean))
                }
            }
        }
    }

    /**
     * Starts on NOVEL_PLATFORM to match the "novel" load in initData.
     */
    private var currentTab = TabType.NOVEL_PLATFORM

    private fun switchTab(tab: TabType) {
        // A click on the tab that is already selected is ignored, so no reload happens. For
        // example, tapping the novel tab right after launch does nothing.
        if (currentTab == tab) return
        
        currentTab = tab
        when (tab) {
            TabType.NOVEL_PLATFORM -> {
                // 选中小说平台
                binding.tabNovelPlatform.setTextColor(resources.getColor(android.R.color.black, null))
                // Setting a Paint flag directly does not request a redraw, so invalidate follows
                // each change.
                binding.tabNovelPlatform.paint.isFakeBoldText = true
                binding.tabNovelPlatform.invalidate()
                binding.viewIndicatorNovel.setBackgroundColor(resources.getColor(android.R.color.black, null))

                // 未选中故事标签
                binding.tabStoryClub.setTextColor(resources.getColor(android.R.color.darker_gray, null))
                binding.tabStoryClub.paint.isFakeBoldText = false
                binding.tabStoryClub.invalidate()
                binding.viewIndicatorStory.setBackgroundColor(resources.getColor(android.R.color.transparent, null))
                
                // 切换到小说平台的数据
                spreadApi {
                    viewModel.getPlatformList("novel")
                }
            }
            TabType.STORY_CLUB -> {
                // 选中故事标签
                binding.tabStoryClub.setTextColor(Color.BLACK)
                binding.tabStoryClub.paint.isFakeBoldText = true
                binding.tabStoryClub.invalidate()
                binding.viewIndicatorStory.setBackgroundColor(resources.getColor(android.R.color.black, null))
                
                // 未选中小说平台
                binding.tabNovelPlatform.setTextColor(resources.getColor(android.R.color.darker_gray, null))
                binding.tabNovelPlatform.paint.isFakeBoldText = false
                binding.tabNovelPlatform.invalidate()
                binding.viewIndicatorNovel.setBackgroundColor(Color.TRANSPARENT)

                // 切换到故事标签的数据
                spreadApi {
                    viewModel.getPlatformList("heiyan")
                }
            }
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.titleBar.setInfo(TitleBarInfo("小说推文变现"))
        binding.titleBar.headerButtonLeft.onClick { finish() }

        // Both tabs fill the list from the bean's novelPlatform field. Only the key passed to
        // getPlatformList decides which platforms appear.
        viewModel.platformList.observe(this) { bean ->
            adapter.submitList(bean.novelPlatform)
        }

        // Inside run, the bare name adapter would refer to the RecyclerView's own property, so the
        // activity's adapter is named explicitly.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@NovelPlatformActivity)
            adapter = this@NovelPlatformActivity.adapter
        }

        binding.btnMyAccount.onClick {
            toActivityAuthed(MyMediaAccountActivity::class.java)
        }

        binding.btnMyPromote.onClick {
            toActivityAuthed(MyGrantListActivity::class.java)
        }
        
        binding.tabNovelPlatform.onClick {
            switchTab(TabType.NOVEL_PLATFORM)
        }
        binding.tabStoryClub.onClick {
            switchTab(TabType.STORY_CLUB)
        }
    }

    override fun initData() {
        // The first load uses "novel" directly, without the spreadApi wrapper that tab switches
        // use.
        viewModel.getPlatformList("novel")
    }

    data class NovelPlatform(
        val id: Int,
        val name: String,
        val price: String,
        val revenue: String,
        val iconUrl: String
    )
}
