/*
 * Runs the email login flow. doLogin registers a forever observer on the KEY_LOGIN_EMAIL bus
 * channel, then opens EmailLoginActivity from the current top activity. When the screen posts its
 * pair, the observer detaches itself. It then calls onCancel for an empty email, or builds a
 * ReqThirdLoginBody tagged LOGIN_TYPE_EMAIL and hands it to onSuccess.
 */
package com.calvirix.account.login

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvirix.account.bean.ReqThirdLoginBody
import com.calvirix.account.ui.EmailLoginActivity
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.tools.ActivityStack

class EmailLoginTool : IThirdLoginTool<Unit> {

    override fun doLogin(
        params: Unit,
        onSuccess: (ReqThirdLoginBody) -> Unit,
        onFail: (errorCode: Int, errorMsg: String) -> Unit,
        onCancel: () -> Unit
    ) {
        // One-shot observer: the email screen posts (email, password) once, or an empty pair when it closes
        // without a submit, and the observer detaches itself
        LiveEventBus.get<Pair<String, String>>(KEY_LOGIN_EMAIL)
            .observeForever(object : Observer<Pair<String, String>> {
                override fun onChanged(value: Pair<String, String>) {
                    // The observer is removed before the value is handled, so a later post on the
                    // same key cannot reach this callback again.
                    LiveEventBus.get<Pair<String, String>>(KEY_LOGIN_EMAIL).removeObserver(this)
                    // ifEmpty's block is inlined, so this return leaves onChanged before any body
                    // is built.
                    val email = value.first.ifEmpty { return onCancel() }
                    val password = value.second
                    val reqThirdLoginBody = ReqThirdLoginBody().apply {
                        this.email = email
                        this.password = password
                        this.login_type = LOGIN_TYPE_EMAIL
                    }
                    onSuccess(reqThirdLoginBody)
                }
            })
        ActivityStack.topActivity?.toActivity(EmailLoginActivity::class.java)
    }
}
