/*
 * Placeholder screen that only sets its title bar text from a string resource and closes when the
 * back button is tapped, with nothing to load in initData.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityComingSoonBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

/**
 * 即将到来
 */
class ComingSoonActivity : BaseActivity<MainActivityComingSoonBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_coming_soon

    override fun initData() {

    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo(getString(R.string.main_coming_soon_title)))
        binding.titlebar.headerButtonLeft.onClick { finish() }
    }

}
