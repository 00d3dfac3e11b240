/*
 * Shows a bottom-anchored menu with two AI features, and tapping either option opens the matching
 * activity and then closes the menu.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiCenterFuncBinding
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.ui.activity.AINovelInputActivity
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.ui.BaseDialogFragment

class AICenterFuncDlg : BaseDialogFragment<MainDlgAiCenterFuncBinding>() {

    override fun initView() {
        binding.tvAiPic.onClick {
            //AI图片
            toActivity(AIMakePicActivity::class.java)
            // dismiss runs right after the launch, so the menu is already gone when the user
            // returns from the opened screen.
            dismiss()
        }
        binding.tvAiNovel.onClick {
            //AI小说
            toActivity(AINovelInputActivity::class.java)
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_center_func
    }

    /**
     * Both sizes wrap the content and gravity is bottom, so the menu sits at the bottom edge, only
     * as large as its layout.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }
}
