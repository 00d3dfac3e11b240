/*
 * Error callback for a project-detail request: it ignores the throwable and only shows a fixed
 * short toast.
 */
package com.pribevia.haoying.main.ui.activity

import com.blankj.utilcode.util.ToastUtils

internal object RequestProjectDetailErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.showShort("获取镜头详情失败")
    }
}
