/*
 * Zero-argument callback that hides the activity's loading dialog, with the same body as the batch
 * variant.
 */
package com.pribevia.haoying.main.ui.activity

/** 收起生成视频加载弹窗 */
private class GenerateVideoLoadingDismisser(
    private val activity: AIOneClickVideoGenerateActivity
) : () -> Unit {

    override fun invoke() {
        activity.setLoadingDialog(false)
    }

}
