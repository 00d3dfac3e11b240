/*
 * Shows a list of short-video promotion platforms and opens a detail screen for the one tapped.
 * initData asks the view model for the "shortMovie" platform list. initView observes platformList
 * and passes its entries to the adapter. The adapter is created lazily, so its click routing
 * exists once initView first touches it. Each click decides between two detail screens by the
 * platform's code.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityShortVideoPromoteBinding
import com.pribevia.haoying.main.ui.adapter.ShortVideoPromoteAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.ShortVideoPromoteViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

class ShortMoviePlatformActivity : BaseActivity<MainActivityShortVideoPromoteBinding>() {

    /**
     * 应用模型类
     *
     * @property name 应用名称
     * @property isOfficial 是否为官方应用（true: 官方应用，false: 第三方应用）
     * @property promoteUrl 推广链接地址
     * @property iconUrl 应用图标URL（可为空）
     */
    data class PromoteApp(val name : String, val isOfficial : Boolean, val promoteUrl : String, val iconUrl : String? = null)

    override fun getLayoutId() = R.layout.main_activity_short_video_promote

    private val viewModel by viewModels<ShortVideoPromoteViewModel>()

    private val adapter by lazy {
        ShortVideoPromoteAdapter {
            // Only the codes "wukongMovie" and "hongguoMovie" open NovelPlatformDetailActivity,
            // which also gets showKeyword set to true. Any other code, including an unknown or
            // empty one, falls through to ShortDramaDetailActivity, which gets only the platform
            // info.
            when (it.code) {
                "wukongMovie" , "hongguoMovie" -> {
                    toActivityAuthed(NovelPlatformDetailActivity::class.java , bundleOf("platformInfo" to it , "showKeyword" to true))
                }
                else -> {
                    toActivityAuthed(ShortDramaDetailActivity::class.java , bundleOf("platformInfo" to it))
                }
            }
        }
    }

    override fun initData() {
        viewModel.getPlatformList("shortMovie")
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        viewModel.platformList.observe(this) {
            // Each new value replaces the adapter's contents, and only the novelPlatform field of
            // the result is shown, even though the list was requested as "shortMovie".
            adapter.submitList(it.novelPlatform)
        }
        binding.titlebar.setInfo(TitleBarInfo("短剧推广变现"))
        binding.titlebar.headerButtonLeft.onClick { finish() }
        binding.rvPromoteApps.layoutManager = LinearLayoutManager(this)
        binding.rvPromoteApps.adapter = adapter
    }
}
