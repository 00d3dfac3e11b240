/*
 * Error handler whose toast text is chosen by the regenerate flag fixed at construction, while the
 * throwable itself is ignored.
 */
package com.pribevia.haoying.main.ui.activity

import com.blankj.utilcode.util.ToastUtils

/** 生成视频失败提示 */
private class GenerateVideoErrorToast(
    private val regenerate: Boolean
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ToastUtils.showShort(if (regenerate) "重新生成失败，请稍后重试" else "生成视频失败，请稍后重试")
    }

}
