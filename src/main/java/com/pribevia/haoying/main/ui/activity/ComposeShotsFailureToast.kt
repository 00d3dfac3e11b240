/*
 * When invoked, closes the loading dialog and toasts the failure's message, or a default text only
 * when that message is null.
 */
package com.pribevia.haoying.main.ui.activity

import com.blankj.utilcode.util.ToastUtils

class ComposeShotsFailureToast(
    private val activity: AIOneClickComposeVideoActivity,
    private val prepareFailure: AIOneClickComposeVideoActivity.ComposeShotPrepareResult,
) : () -> Unit {
    override fun invoke() {
        activity.setLoadingDialog(false)
        ToastUtils.showShort(prepareFailure.errorMessage ?: "合成素材准备失败")
    }
}
