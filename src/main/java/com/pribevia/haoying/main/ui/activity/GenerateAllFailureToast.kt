/*
 * Batch-generation error handler that ignores the throwable and shows a fixed retry toast.
 */
package com.pribevia.haoying.main.ui.activity

import com.blankj.utilcode.util.ToastUtils

/** 批量生成视频失败提示 */
private object GenerateAllFailureToast : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ToastUtils.showShort("批量生成视频失败，请稍后重试")
    }

}
