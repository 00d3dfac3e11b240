package com.pribevia.haoying.main.utils

import androidx.fragment.app.FragmentActivity
import com.calvirix.common.ui.CommonTipDialog

object DialogUtils {

    /**
     * The platform's rule text (NovelPlatformInfoBean.rule) in the tip dialog of the common module;
     * a missing rule shows an empty text.
     */
    fun showIntroduceDialog(activity: FragmentActivity, rule: String?) {
        CommonTipDialog()
            .setTitle("规则介绍")
            .setContent(rule.orEmpty())
            .setButtonText("我知道了")
            .show(activity.supportFragmentManager)
    }
}
