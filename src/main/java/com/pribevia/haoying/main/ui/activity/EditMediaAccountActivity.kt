/*
 * Screen for editing a media account. initView attaches the view model's base events to the
 * activity and hands the view model to the layout as model, so the layout reads and drives it
 * directly. initData does nothing.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityEditMediaAccountBinding
import com.pribevia.haoying.main.vm.MediaAccountViewModel
import com.calvirix.common.ui.BaseActivity

class EditMediaAccountActivity : BaseActivity<MainActivityEditMediaAccountBinding>() {

    private val viewModel: MediaAccountViewModel by viewModels()

    private val layoutRes: Int = R.layout.main_activity_edit_media_account

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initData() {

    }
}
