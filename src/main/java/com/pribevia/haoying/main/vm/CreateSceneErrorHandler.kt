/*
 * Passes a server error message to the fail callback only for HTTP errors whose body code is one
 * of two listed values and whose message is present.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.bean.HttpException

class CreateSceneErrorHandler(private val fail: (String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (error !is HttpException) {
            return
        }
        val msg = error.baseBean.message
        // Any other code, or a null message, drops the error silently.
        if ((error.baseBean.code == "10007" || error.baseBean.code == "10009") &&
            msg != null
        ) {
            fail.invoke(msg)
        }
    }

}
