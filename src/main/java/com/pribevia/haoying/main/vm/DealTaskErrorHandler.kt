/*
 * Passes the code and message to fail only for an HttpException with code 10007 or 10009 and a
 * non-null message; every other throwable is ignored.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.bean.HttpException

internal class DealTaskErrorHandler(private val fail: (String, String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (it is HttpException) {
            val message = it.baseBean.message
            if (it.baseBean.code == "10007" || it.baseBean.code == "10009") {
                if (message != null) {
                    fail(it.baseBean.code, message)
                }
            }
        }
    }
}
