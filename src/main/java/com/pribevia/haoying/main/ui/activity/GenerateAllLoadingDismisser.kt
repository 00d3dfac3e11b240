/*
 * Zero-argument callback that holds the activity so it can hide its loading dialog when invoked.
 */
package com.pribevia.haoying.main.ui.activity

/** 收起批量生成视频加载弹窗 */
private class GenerateAllLoadingDismisser(
    private val activity: AIOneClickVideoGenerateActivity
) : () -> Unit {

    override fun invoke() {
        activity.setLoadingDialog(false)
    }

}
