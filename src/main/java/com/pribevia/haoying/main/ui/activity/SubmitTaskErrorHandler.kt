/*
 * Acts as an error callback for task submission that shows one fixed short toast and ignores the
 * Throwable it receives.
 */
package com.pribevia.haoying.main.ui.activity

import com.calvirix.common.tools.MyToast

private object SubmitTaskErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        MyToast.showShort("提交任务失败，请稍后重试")
    }
}
