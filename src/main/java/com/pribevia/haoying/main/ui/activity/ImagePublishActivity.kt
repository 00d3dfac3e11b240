/*
 * Shows an image whose path arrives as a string argument and lets the user save it to the album
 * through ExportViewModel. initView binds the view model and seeds its preview URL and watermark
 * flag before the save button can act.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityImgPublishBinding
import com.pribevia.haoying.main.vm.ExportViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseActivity

class ImagePublishActivity : BaseActivity<MainActivityImgPublishBinding>() {
    val viewModel: ExportViewModel by viewModels()

    private val filePath by stringArg()

    override fun getLayoutId(): Int = R.layout.main_activity_img_publish

    override fun initData() {
    }

    override fun initView() {
        binding.model = viewModel
        binding.titlebar.headerButtonLeft.onClick { finish() }
        viewModel.preUrl.value = filePath
        // Watermark is switched off for this screen, so the saved image is produced without one.
        viewModel.hasWaterMark.value = false
        binding.tvSaveLocal.onClick { viewModel.saveToAlbum(this) }
    }
}
