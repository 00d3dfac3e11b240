/*
 * Runs QQ login through the Tencent SDK and turns its result into a ReqThirdLoginBody. doLogin
 * checks that QQ or TIM is installed, logs out any live session, stores the three callbacks and
 * passes itself as IUiListener to QQLoginCallbackActivity. The SDK then calls onComplete, onCancel
 * or onError on this object. onComplete parses the auth response, fetches the profile with qqLogin
 * inside accountApi, and reports success only when ret is non-negative.
 */
package com.calvirix.account.login

import com.blankj.utilcode.util.AppUtils
import com.google.gson.GsonBuilder
import com.calvirix.account.api.accountApi
import com.calvirix.account.bean.QQAuthBean
import com.calvirix.account.bean.ReqThirdLoginBody
import com.calvirix.architecture.base.application
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.tools.ActivityStack
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQLoginTool : IThirdLoginTool<Unit>, IUiListener {

    internal var successCallback: ((body: ReqThirdLoginBody) -> Unit)? = null
    internal var failCallback: ((errorCode: Int, errorMsg: String) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    override fun doLogin(
            params: Unit,
            onSuccess: (body: ReqThirdLoginBody) -> Unit,
            onFail: (errorCode: Int, errorMsg: String) -> Unit,
            onCancel: () -> Unit
    ) {
        if (!AppUtils.isAppInstalled("com.tencent.mobileqq") && !AppUtils.isAppInstalled("com.tencent.tim")) {
            onFail(-1, "你还没有安装QQ")
            return
        }
        Tencent.setIsPermissionGranted(true)
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", application)
        // Any existing session is logged out so each call starts a fresh authorization.
        if (tencent.isSessionValid) {
            tencent.logout(application)
        }
        // The session is checked again after logout. If it is still valid, nothing is launched and
        // no callback fires.
        if (!tencent.isSessionValid) {
            QQLoginCallbackActivity.tencent = tencent
            QQLoginCallbackActivity.iUiListener = this
            successCallback = onSuccess
            failCallback = onFail
            cancelCallback = onCancel
            ActivityStack.topActivity?.toActivity(QQLoginCallbackActivity::class.java)
        }
    }

    override fun onComplete(response: Any?) {
        val authBean: QQAuthBean = try {
            // The response text is parsed into the access_token and openid needed below. A parse
            // exception reports failure and stops before any network call.
            GsonBuilder().create().fromJson(response.toString(), QQAuthBean::class.java)
        } catch (e: Exception) {
            failCallback?.invoke(-1, "获取QQ登录信息失败")
            return
        }

        accountApi {
            val userInfo = qqLogin(authBean.access_token, authBean.openid, "YOUR_QQ_APP_ID")
            // A negative ret from the profile call counts as failure, for example ret = -1 goes to
            // failCallback.
            if (userInfo.ret >= 0) {
                val reqThirdLoginBody = ReqThirdLoginBody().apply {
                    this.gender = userInfo.gender
                    this.image = userInfo.figureurl_qq_1
                    this.name = userInfo.nickname
                    // openid fills both source_id and union_id.
                    this.source_id = authBean.openid
                    this.union_id = authBean.openid
                    this.login_type = LOGIN_TYPE_QQ
                }
                successCallback?.invoke(reqThirdLoginBody)
            } else {
                failCallback?.invoke(-1, "获取QQ登录信息失败")
            }
        }
    }

    /**
     * The SDK calls this when the user backs out of QQ authorization.
     */
    override fun onCancel() {
        cancelCallback?.invoke()
    }

    override fun onError(e: UiError?) {
        failCallback?.invoke(-1, "获取QQ登录信息失败")
    }

    override fun onWarning(warning: Int) {

    }
}
