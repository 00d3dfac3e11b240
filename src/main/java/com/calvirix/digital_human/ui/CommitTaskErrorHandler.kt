/*
 * Error callback for task submission: it always hides the loading dialog, and for an HttpException
 * it sends code "10007" to the coin page and "10009" to the VIP page.
 */
package com.calvirix.digital_human.ui

import com.calvirix.common.bean.HttpException

/**
 * 功能描述：提交任务失败处理
 */
internal class CommitTaskErrorHandler(
    private val activity: DigitalHumanActivity
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        activity.setLoadingDialog(false)
        if (throwable is HttpException) {
            when (throwable.baseBean.code) {
                "10007" -> activity.accountProvider.toCoinPage()
                "10009" -> activity.accountProvider.toVipPage()
            }
        }
    }

}
