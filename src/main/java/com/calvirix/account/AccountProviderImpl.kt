/*
 * Implements the account provider: page navigation, login, logout, account deletion and refreshes
 * of user and VIP data. Navigation methods start activities from ActivityStack.topActivity. Every
 * server request goes through aiLoginApi, whose call lambdas invoke the server methods. The email,
 * QQ and Wechat login methods each run a login tool, then hand its ReqThirdLoginBody to
 * requestLoginApi. That method stores tokens in CommonKVOwner and user data in UserKVOwner, and
 * isVip later reads that data.
 */
package com.calvirix.account

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvirix.account.api.aiLoginApi
import com.calvirix.account.bean.ReqThirdLoginBody
import com.calvirix.account.login.EmailLoginTool
import com.calvirix.account.login.QQLoginTool
import com.calvirix.account.login.WechatLoginTool
import com.calvirix.account.ui.CoinActivity
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.ui.UserPhoneActivity
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.account.LoginInfoRESP
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.stats.Stats
import kotlinx.coroutines.Job
import java.util.Objects

class AccountProviderImpl : AccountProvider {

    override fun logout(success: () -> Unit) {
        // The event is posted before the server request starts, so listeners on this key are
        // notified whatever the logout result.
        LiveEventBus.get<Boolean>("KEY_MY_MAKE_PAGE")
            .post(true)
        // Local login info is cleared in onFinally, not in the call, so the caller's success runs
        // from there rather than from the server logout result.
        aiLoginApi(
            onFinally = {
                CommonKVOwner.clearLoginInfo()
                success()
            },
            call = {
                logout()
            }
        )
    }

    override fun toBindPhonePage() {
        // With no activity on the stack the request is dropped silently and nothing opens.
        val activity = ActivityStack.topActivity ?: return
        val bundle = Bundle()
        bundle.putString("type", "bind")
        activity.toActivity(UserPhoneActivity::class.java, bundle)
    }

    override fun toCoinPage(ext: Bundle?) {
        // When payment is turned off, the coin page is not opened at all, even if an activity is
        // available.
        if (false == ProductConfig.isPaymentEnabled())
            return
        val activity = ActivityStack.topActivity ?: return
        activity.toActivity(CoinActivity::class.java, ext)
    }

    override fun toLoginPage(ext: Bundle?) {
        val activity = ActivityStack.topActivity ?: return
        activity.toActivity(LoginActivity::class.java, ext)
    }

    override fun toVipPage(ext: Bundle?) {
        if (false == ProductConfig.isPaymentEnabled())
            return
        val activity = ActivityStack.topActivity ?: return
        activity.toActivity(Vip3Activity::class.java, ext)
    }

    override fun updateUserName(name: String, success: () -> Unit) {
        // The stored UserKVOwner.userInfo is not changed here; refreshUserInfoAndVipInfo reloads
        // it from the server.
        aiLoginApi(call = {
            updateUserInfo(name).apply {
                // Any code other than "10000" calls neither success nor anything else.
                if ("10000" == code) {
                    success()
                }
            }
        })
    }

    /**
     * Returns the request Job so callers can join it; null means no request was made because the
     * user is not logged in.
     */
    override fun refreshUserInfoAndVipInfo(): Job? =
        if (true == CommonKVOwner.isUserLogin) {
            aiLoginApi(call = {
                UserKVOwner.userInfo = getUserInfo().data
                UserKVOwner.userCount = this.getUserCount().data
            })
        } else
            null

    /**
     * Runs, in order: the optional review-config fetch, the login request, token storage,
     * user-info fetch and stats id, then success. If either response has null data, requireNonNull
     * throws inside call and skips every later step.
     */
    private fun requestLoginApi(
        body: ReqThirdLoginBody,
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit
    ) {
        aiLoginApi(call = {
            // Without a stored android id, the review config is fetched first
            if (CommonKVOwner.androidId.isNullOrBlank()) {
                // If the data map is null or has no such key, an empty string is stored.
                CommonKVOwner.lastVersion2 =
                    getReviewConfig().data?.get("oppo") as String? ?: ""
            }

            val loginBody = JsonBody().apply {
                putParam("loginType", body.getDescByLoginType())
                putParam("nickname", body.name)
                putParam("avatar", body.image)
                putParam("unionId", body.union_id)
                // The same union_id is sent under two keys, and source_id is sent as wx_openid.
                putParam("wx_unionid", body.union_id)
                putParam("wx_openid", body.source_id)
                putParam("email", body.email)
                putParam("password", body.password)
            }
            val loginInfo = Objects.requireNonNull<LoginInfoRESP>(thirdLogin2(loginBody).data, "登录失败，获取不到数据").apply {
                // Tokens are saved before getUserInfo runs, so they stay stored even if the
                // user-info step then fails.
                CommonKVOwner.userLoginToken = this.token
                CommonKVOwner.saToken = this.token2
                CommonKVOwner.updateUserLoginInfo(this)
            }

            val userInfo = Objects.requireNonNull<UserInfo>(getUserInfo().data, "登录失败，获取不到数据").apply {
                UserKVOwner.userInfo = this
                UserKVOwner.userCount = getUserCount().data
            }

            Stats.getInstance().setUserId(userInfo.id)

            success(loginInfo, userInfo)
        }, onError = {
            fail(message ?: "")
        })
    }

    override fun delAccount(success: () -> Unit) {
        // Same pattern as logout: local login info is cleared in onFinally, not in the call.
        aiLoginApi(onFinally = {
            CommonKVOwner.clearLoginInfo()
            success()
        }, call = {
            this.unregister()
        })
    }

    override fun doEmailLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit,
        cancel: () -> Unit
    ) {
        // A successful tool result goes into requestLoginApi. The tool's first failure argument is
        // ignored, and a null message becomes an empty string.
        EmailLoginTool().doLogin(
            params = Unit,
            onSuccess = {
                this.requestLoginApi(it, success, fail)
            },
            onFail = { _, msg ->
                fail(msg ?: "")
            },
            onCancel = cancel
        )
    }

    override fun doQQLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit,
        cancel: () -> Unit
    ) {
        // Same flow as doEmailLogin, using the QQ login tool.
        QQLoginTool().doLogin(
            params = Unit,
            onSuccess = {
                this.requestLoginApi(it, success, fail)
            },
            onFail = { _, msg ->
                fail(msg ?: "")
            },
            onCancel = cancel
        )
    }

    override fun doWechatLogin(
        success: (LoginInfoRESP, UserInfo) -> Unit,
        fail: (String) -> Unit,
        cancel: () -> Unit
    ) {
        // Same flow as doEmailLogin, using the Wechat login tool.
        WechatLoginTool().doLogin(
            params = Unit,
            onSuccess = {
                this.requestLoginApi(it, success, fail)
            },
            onFail = { _, msg ->
                fail(msg ?: "")
            },
            onCancel = cancel
        )
    }

    /**
     * A cached VIP flag of true returns at once with no request. If the flag is false and retry is
     * true, join suspends until the reload job finishes, then the flag is read again. With retry
     * false the cached false is returned and no request is made.
     */
    override suspend fun isVip(retry: Boolean): Boolean {
        if (UserKVOwner.isVip) {
            return true
        } else {
            if (retry) {
                aiLoginApi(call = {
                    UserKVOwner.userInfo = getUserInfo().data
                    UserKVOwner.userCount = getUserCount().data
                }).join()
            }
            return UserKVOwner.isVip
        }
    }

}
