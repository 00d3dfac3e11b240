/*
 * Reports a failed submission only for HttpException codes 10007 and 10009 with a message, passing
 * the code and message to failed; every other error is ignored.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.bean.HttpException

class SubmitTaskFailedHandler(
    private val failed: ((String, String) -> Unit),
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is HttpException) {
            val msg = throwable.baseBean.message

            if ("10007" == throwable.baseBean.code || "10009" == throwable.baseBean.code) {
                msg?.let {
                    failed(throwable.baseBean.code, it)
                }
            }
        }
    }
}
