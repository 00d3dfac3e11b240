/*
 * Shows a seven-image tutorial page in one of two variants and links three of its images to video
 * playback. teachingType picks both the image set and the matching video set in initView. Images
 * 2, 4 and 6 open TeachingVideoActivity with the raw resource id of the video that shares their
 * number.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityTeachingInfoBinding
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.ui.BaseActivity

class TeachingInfoActivity : BaseActivity<MainActivityTeachingInfoBinding>() {

    /**
     * Only this value (0) selects the picture set. Every other teachingType gives the novel set.
     */
    var TEACHING_PIC = 0
        private set
    /**
     * Not read by the code. Any teachingType other than TEACHING_PIC, this value included, selects
     * the novel set.
     */
    val TEACHING_NOVEL = 1
    val teachingType by intArg()

    override fun getLayoutId(): Int {
        return R.layout.main_activity_teaching_info
    }

    override fun initData() {

    }

    override fun initView() {
        // Colour int 0 is fully transparent.
        BarUtils.setStatusBarColor(this, 0)
        binding.ivClose.onClick {
            finish()
        }

        // Any value other than 0 lands here, e.g. 1 or 5. Only 0 falls to the picture branch.
        val arrayList = if (teachingType != TEACHING_PIC) {
            arrayListOf(
                R.drawable.main_novel_teaching_web_01,
                R.drawable.main_novel_teaching_web_02,
                R.drawable.main_novel_teaching_web_03,
                R.drawable.main_novel_teaching_web_04,
                R.drawable.main_novel_teaching_web_05,
                R.drawable.main_novel_teaching_web_06,
                R.drawable.main_novel_teaching_web_07
            )
        } else {
            arrayListOf(
                R.drawable.main_pic_teaching_web_01,
                R.drawable.main_pic_teaching_web_02,
                R.drawable.main_pic_teaching_web_03,
                R.drawable.main_pic_teaching_web_04,
                R.drawable.main_pic_teaching_web_05,
                R.drawable.main_pic_teaching_web_06,
                R.drawable.main_pic_teaching_web_07
            )
        }
        // Indices 0 to 6 map one-to-one onto ivInfo1 to ivInfo7, so the list must hold seven
        // entries in page order.
        Glide.with(this).load(arrayList[0]).into(binding.ivInfo1)
        Glide.with(this).load(arrayList[1]).into(binding.ivInfo2)
        Glide.with(this).load(arrayList[2]).into(binding.ivInfo3)
        Glide.with(this).load(arrayList[3]).into(binding.ivInfo4)
        Glide.with(this).load(arrayList[4]).into(binding.ivInfo5)
        Glide.with(this).load(arrayList[5]).into(binding.ivInfo6)
        Glide.with(this).load(arrayList[6]).into(binding.ivInfo7)

        // Uses the same test as the image list, so videos always come from the same variant. Entry
        // i belongs to image 2(i+1), e.g. index 1 is the _04 video for ivInfo4.
        val videoList = if (teachingType != TEACHING_PIC) {
            arrayListOf(
                R.raw.main_novel_teaching_web_02,
                R.raw.main_novel_teaching_web_04,
                R.raw.main_novel_teaching_web_06
            )
        } else {
            arrayListOf(
                R.raw.main_pic_teaching_web_02,
                R.raw.main_pic_teaching_web_04,
                R.raw.main_pic_teaching_web_06
            )
        }

        binding.ivInfo2.onClick {
            toActivity(TeachingVideoActivity::class.java, Bundle().apply {
                // The key matches the name of TeachingVideoActivity's videoPath property. The
                // value is a raw resource id, not a file path.
                putInt("videoPath", videoList[0])
            })
        }

        binding.ivInfo4.onClick {
            toActivity(TeachingVideoActivity::class.java, Bundle().apply {
                putInt("videoPath", videoList[1])
            })
        }

        binding.ivInfo6.onClick {
            toActivity(TeachingVideoActivity::class.java, Bundle().apply {
                putInt("videoPath", videoList[2])
            })
        }
    }
}
