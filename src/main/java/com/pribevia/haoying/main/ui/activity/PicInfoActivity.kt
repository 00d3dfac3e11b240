/*
 * Shows one picture: initView loads it into ivInfo with Glide, using picUrl when it is non-empty
 * and the picRes drawable otherwise. Tapping ivClose finishes the activity, and the status bar is
 * made transparent.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityPicInfoBinding
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseActivity

class PicInfoActivity : BaseActivity<MainActivityPicInfoBinding>() {

    val picRes by intArg()

    val picUrl by stringArg()

    override fun getLayoutId(): Int {
        return R.layout.main_activity_pic_info
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.ivClose.onClick {
            finish()
        }
        // Without a URL, fall back to the local drawable resource
        if (picUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(picRes)
                .into(binding.ivInfo)
        } else {
            // A non-empty picUrl always takes priority, so picRes is ignored whenever a URL is
            // present.
            Glide.with(this)
                .load(picUrl)
                .into(binding.ivInfo)
        }
    }

    /**
     * Intentionally empty: all loading happens in initView, which needs no further data.
     */
    override fun initData() {
    }

}
