/*
 * Shows one case or template, received as a parcelable argument, by handing it to the view model
 * that the data-bound layout reads. initView wires the back button, two buttons that send a
 * signed-out user to the login page, and a listener on the player attached to the view. initData
 * fills the view model, or closes the screen when the argument is missing. The player is paused
 * when the screen pauses and released when it is destroyed.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import androidx.media3.common.Player
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.CaseListBean
import com.pribevia.haoying.main.databinding.MainActivityCaseDetailBinding
import com.pribevia.haoying.main.vm.CaseDetailViewModel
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
 * 案例&模板 详情
 */
class CaseDetailActivity : BaseActivity<MainActivityCaseDetailBinding>() {

    private val viewModel: CaseDetailViewModel by viewModels()
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    override fun getLayoutId(): Int = R.layout.main_activity_case_detail

    /**
     * Null when no argument was supplied; initData shows a toast and finishes in that case.
     */
    private val caseItem by parcelableArg<CaseListBean>()

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel

        binding.headerButtonLeft.onClick { finish() }

        // Only acts when nobody is signed in; a tap from a signed-in user does nothing here.
        binding.tvUseTemplate.onClick {
            if (CommonKVOwner.userLoginInfo == null) {
                accountProviderLazy.value.toLoginPage(null)
            }
        }

        binding.tvCreate.onClick {
            // Logged before the login check, so every tap is counted; a missing item makes the
            // label read "视频id:null".
            Stats.create(HomeStats::class.java).caseVideoToMakeClick("视频id:${caseItem?.id}")
            if (CommonKVOwner.userLoginInfo == null) {
                accountProviderLazy.value.toLoginPage(null)
            }
        }

        // The safe call means no listener is added when the view has no player yet.
        binding.playerView.player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                MyToast.showShort("isPlaying:${isPlaying}")
                super.onIsPlayingChanged(isPlaying)
            }
        })

    }

    override fun initData() {
        if (caseItem == null) {
            MyToast.showShort("缺少必要参数")
            finish()
            return
        }

        viewModel.caseDetail.value = caseItem
        // An item whose source_url is null or empty sets isTemplate to false; any non-empty value
        // sets it to true.
        viewModel.isTemplate.value = !caseItem?.source_url.isNullOrEmpty()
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
