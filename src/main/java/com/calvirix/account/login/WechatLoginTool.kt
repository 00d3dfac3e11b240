/*
 * Runs WeChat's authorization flow and turns its result into a ReqThirdLoginBody for the caller's
 * onSuccess. doLogin checks that WeChat is installed, subscribes to the entry provider's login
 * event, then sends a SendAuth request. The answer comes back on that event: a success code goes
 * to requestUserInfo, a cancel to onCancel, and anything else to onFail. requestUserInfo trades
 * the auth code for an access token and then reads the profile through accountApi. It fails with
 * -1 when the token or the profile comes back empty.
 */
package com.calvirix.account.login

import androidx.lifecycle.Observer
import com.calvirix.account.api.accountApi
import com.calvirix.account.bean.ReqThirdLoginBody
import com.calvirix.architecture.base.application
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.wechat_entry.WeChatEntryProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat login: WeChat is asked for an auth code (SendAuth); WXEntryActivity posts its answer on the
 * login event; the code is traded for an access token and the user's profile, which become the login
 * body.
 */
class WechatLoginTool : IThirdLoginTool<Unit> {

    private val entryProvider by ModuleProviderLazy(WeChatEntryProvider::class.java)

    override fun doLogin(
        params: Unit,
        onSuccess: (body: ReqThirdLoginBody) -> Unit,
        onFail: (errorCode: Int, errorMsg: String) -> Unit,
        onCancel: () -> Unit
    ) {
        // The API object is built on the application context, not on an activity.
        val wxApi = WXAPIFactory.createWXAPI(application, WX_APP_ID)
        // The app is registered with its id before any request is sent.
        wxApi.registerApp(WX_APP_ID)
        // Returns before any observer is added, so nothing is left listening.
        if (!wxApi.isWXAppInstalled) {
            onFail(-1, "你还没有安装微信")
            return
        }
        // One-shot observer: the first answer WeChat sends back ends this login.
        entryProvider.getLoginEvent<BaseResp>().observeForever(object : Observer<BaseResp> {
            override fun onChanged(value: BaseResp) {
                // The observer is removed before dispatch, so a later event, whether for this call
                // or a later login, cannot run these callbacks again.
                entryProvider.getLoginEvent<BaseResp>().removeObserver(this)
                when (value.errCode) {
                    // An ERR_OK answer is taken to be a SendAuth.Resp, whose code is the one-time
                    // auth code traded below.
                    BaseResp.ErrCode.ERR_OK -> requestUserInfo((value as SendAuth.Resp).code, onSuccess, onFail)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> onCancel()
                    else -> onFail(value.errCode, value.errStr ?: "微信登录失败")
                }
            }
        })
        // Sent only after the observer is in place, so the answer cannot arrive unobserved.
        wxApi.sendReq(SendAuth.Req().apply {
            // The snsapi_userinfo scope is what lets the token read the profile that
            // requestUserInfo fetches.
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    private fun requestUserInfo(
        code: String?,
        onSuccess: (body: ReqThirdLoginBody) -> Unit,
        onFail: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        // onError reports the same -1 and message as the empty-result check below.
        accountApi(onError = { onFail(-1, "获取微信登录信息失败") }) {
            val token = getWxAccessToken(code, WX_APP_SECRET, WX_APP_ID, "authorization_code")
            // The open platform answers errors with an errcode and no token.
            val userInfo = if (token.access_token.isEmpty()) null else getWxUserInfo(token.access_token, token.openid)
            // An empty openid counts as a failure even when a profile object came back.
            if (userInfo == null || userInfo.openid.isEmpty()) {
                onFail(-1, "获取微信登录信息失败")
                return@accountApi
            }
            onSuccess(ReqThirdLoginBody().apply {
                // Profile fields map straight onto the login body: nickname, avatar URL, sex and
                // openid.
                this.name = userInfo.nickname
                this.image = userInfo.headimgurl
                this.gender = userInfo.sex
                this.source_id = userInfo.openid
                // Uses the profile's unionid and falls back to the token's when the profile's is
                // empty.
                this.union_id = userInfo.unionid.ifEmpty { token.unionid }
                this.login_type = LOGIN_TYPE_WECHAT
            })
        }
    }

    private companion object {
        /**
         * The same id is given to createWXAPI, registerApp and the token exchange.
         */
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        const val WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    }
}
