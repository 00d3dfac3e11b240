/*
 * Shows a course item, received as a parcelable argument, by storing it in the view model's
 * resource field, which the bound layout reads. initData shows a toast and closes the screen when
 * the argument is missing. initView sets the fixed title and the back button, plus a create button
 * that records a stats event and sends a signed-out user to the login page. The player on the view
 * is paused when the screen pauses and released when it is destroyed.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.SchoolListBean
import com.pribevia.haoying.main.databinding.MainActivityCourseDetailBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.CourseDetailViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats

/**
 * 学习中心 -> 详情
 */
class CourseDetailActivity : BaseActivity<MainActivityCourseDetailBinding>() {

    private val viewModel: CourseDetailViewModel by viewModels()
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    override fun getLayoutId(): Int = R.layout.main_activity_course_detail

    private val schoolItem by parcelableArg<SchoolListBean>()

    override fun initData() {
        if (schoolItem == null) {
            MyToast.showShort("缺少必要参数")
            finish()
            return
        }
        viewModel.resource.value = schoolItem
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        val info = TitleBarInfo("教程")
        binding.model = viewModel
        binding.titlebar.setInfo(info)
        binding.titlebar.headerButtonLeft.onClick { finish() }
        binding.tvCreate.onClick {
            // Recorded before the login check, so taps are counted whether or not a user is signed
            // in; a null item puts "null" in the label.
            Stats.create(HomeStats::class.java).courseVideoToMakeClick("视频id:${schoolItem?.id}")
            if (CommonKVOwner.userLoginInfo == null) {
                accountProviderLazy.value.toLoginPage(null)
            }
        }
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

}
