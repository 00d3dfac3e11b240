/*
 * Common contract for login tools: doLogin takes tool-specific params and reports the outcome
 * through the success, fail or cancel callback, with success carrying a ReqThirdLoginBody.
 */
package com.calvirix.account.login

import com.calvirix.account.bean.ReqThirdLoginBody

interface IThirdLoginTool<T> {
    fun doLogin(params: T, onSuccess: (body: ReqThirdLoginBody) -> Unit, onFail: (errorCode: Int, errorMsg: String) -> Unit, onCancel: () -> Unit)
}
