/*
 * Runs the login screen's sign-in flows. emailLogin, qqLogin and wechatLogin hand off to an
 * AccountProvider and only manage a progress dialog and the page events, while bindPhone,
 * getSmsCode, oneClickLogin and phoneLogin run request blocks through aiLoginApi. The two token
 * logins go in a fixed order: they store tokens in CommonKVOwner, fetch user info and counts into
 * UserKVOwner, set the Stats user id, and only then call success.
 */
package com.calvirix.account.vm

import androidx.lifecycle.MutableLiveData
import com.calvirix.account.api.aiLoginApi
import com.calvirix.architecture.base.emptyEvent
import com.calvirix.architecture.base.event
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.LoginInfoRESP
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.common.ui.LoadingDialogHolder
import com.calvirix.stats.Stats
import java.util.Objects

class LoginViewModel : BaseViewModel() {
    val ALI_LOGIN_AUTH_SECRET =
        "tT9BB6ncyqAVk3PKF2jRUf+Vzes7vCckRwzp9/je0SzqjFjs8aEf1Fa83PtM5x6RuWjHDtQud5fN/MFDHnFBeNB2T9F6ZMuzG1EXyXbc6IQYPGSNoqV1kwC0N1BDk5UYQ/bdvg74+RBNXnQRgVHiwvJ14Sd+EYffEQETe+lALfrcl0Gz5C+bg73lfldwslKXYgC//rPo96HUGTcNUxZ+SHRoNRqa9Sio5RVG+6qVG5ZQjc+tA9chuOgGPvTC46SbRm+UiUjvd5yCvVDO9+YrB+kJzf5+cRiXfnQXVDMfbkgMTWS75GNPHg=="

    /**
     * The provider is looked up by its class and resolved on the first getAccountProvider call,
     * not when the view model is built.
     */
    private val accountProvider: Lazy<AccountProvider> = ModuleProviderLazy(AccountProvider::class.java)

    fun emailLogin() {
        // Each login method builds its own holder from the current top activity, so the dismiss
        // calls in its callbacks close the dialog shown here.
        val loadingDialogHolder = LoadingDialogHolder(ActivityStack.topActivity, ActivityStack.topActivity)
        loadingDialogHolder.showProgressDialog()
        // The first callback ignores its two arguments and closes the page. The second shows the
        // message it gets as a toast. The third only dismisses. Every path dismisses the dialog,
        // so none leaves it on screen.
        getAccountProvider().doEmailLogin({ _, _ ->
            closePageEvent.value = emptyEvent()
            loadingDialogHolder.dismissProgressDialog()
        }, {
            MyToast.showShort(it)
            loadingDialogHolder.dismissProgressDialog()
        }, {
            loadingDialogHolder.dismissProgressDialog()
        })
    }

    fun qqLogin() {
        val loadingDialogHolder = LoadingDialogHolder(ActivityStack.topActivity, ActivityStack.topActivity)
        loadingDialogHolder.showProgressDialog()
        // loadingEvent is raised alongside the dialog, and each callback below sets it back to
        // false, so the two always change together.
        loadingEvent.value = true.event()
        getAccountProvider().doQQLogin({ _, _ ->
            loadingEvent.value = false.event()
            closePageEvent.value = emptyEvent()
            loadingDialogHolder.dismissProgressDialog()
        }, {
            MyToast.showShort(it)
            loadingEvent.value = false.event()
            loadingDialogHolder.dismissProgressDialog()
        }, {
            loadingEvent.value = false.event()
            loadingDialogHolder.dismissProgressDialog()
        })
    }

    /**
     * Has the same callback shape and loading pairing as qqLogin, with doWechatLogin in place of
     * doQQLogin.
     */
    fun wechatLogin() {
        val loadingDialogHolder = LoadingDialogHolder(ActivityStack.topActivity, ActivityStack.topActivity)
        loadingDialogHolder.showProgressDialog()
        loadingEvent.value = true.event()
        getAccountProvider().doWechatLogin({ _, _ ->
            loadingEvent.value = false.event()
            closePageEvent.value = emptyEvent()
            loadingDialogHolder.dismissProgressDialog()
        }, {
            MyToast.showShort(it)
            loadingEvent.value = false.event()
            loadingDialogHolder.dismissProgressDialog()
        }, {
            loadingEvent.value = false.event()
            loadingDialogHolder.dismissProgressDialog()
        })
    }

    private fun getAccountProvider(): AccountProvider {
        return accountProvider.value
    }

    /**
     * Starts false and is a MutableLiveData, so the view can observe and change it.
     */
    val checkAgreement = MutableLiveData(false)

    fun bindPhone(
        phone: String,
        code: String,
        success: (() -> Unit),
        complete: (() -> Unit)
    ) {
        // complete is passed as onFinally, so it runs on every outcome. success runs only when
        // the bind call returns code "10000".
        aiLoginApi(onFinally = {
            complete()
        }) {
            val body = JsonBody()
            body.putParam("phone", phone)
            body.putParam("code", code)
            val result = bindUserPhone(body)
            // Only code "10000" counts as success. Any other code skips user info and success,
            // while complete still runs through onFinally.
            if (result.code == "10000") {
                // 2、拉取用户信息
                val userInfo = getUserInfo().data
                // A null user payload does not stop the flow here: the stored user info is left as
                // it was and success still runs.
                if (userInfo != null) {
                    UserKVOwner.userInfo = userInfo
                }
                success.invoke()
            }
        }
    }

    fun getSmsCode(
        phone: String,
        type: String,
        success: (() -> Unit)
    ) {
        // Shows the error's message as a toast, or an empty toast when message is null.
        aiLoginApi(onError = {
            MyToast.showShort(message ?: "")
        }) {
            val body = JsonBody()
            body.putParam("phone", phone)
            body.putParam("type", type)
            val result = getSmsCode(body)
            if (result.code == "10000") {
                success.invoke()
                // After success, the code field of the returned data is also shown as a toast when
                // data is non-null.
                result.data?.let {
                    MyToast.showShort(it.code)
                }
            }
        }
    }

    fun oneClickLogin(
        token: String,
        success: (() -> Unit),
    ) {
        aiLoginApi(onError = {
            MyToast.showShort(message ?: "")
        }) {
            val body = JsonBody()
            body.putParam("token", token)
            val result = oneClickLogin(body)
            // 1、保存用户登录信息
            val loginResponse =
                Objects.requireNonNull<LoginInfoRESP>(result.data, "登录失败，获取不到数据")
            CommonKVOwner.userLoginToken = loginResponse.token
            CommonKVOwner.saToken = loginResponse.token2
            // token goes to userLoginToken and token2 to saToken, then the whole response is
            // stored. All of this happens before getUserInfo is called.
            CommonKVOwner.updateUserLoginInfo(loginResponse)
            // 2、拉取用户信息
            val userInfoData = getUserInfo().data
            // If user info is null, the tokens saved above stay written, but userInfo, the counts
            // and the Stats id are not set and success is skipped.
            val userInfo = Objects.requireNonNull<UserInfo>(userInfoData, "登录失败，获取不到数据")
            UserKVOwner.userInfo = userInfo
            // 3、保存用户统计信息
            UserKVOwner.userCount = getUserCount().data
            // 4、设置统计用户 ID
            Stats.getInstance().setUserId(userInfo.id)
            // 5、回调登录成功
            success()
        }
    }

    fun phoneLogin(
        phone: String,
        code: String,
        success: (() -> Unit),
        complete: (() -> Unit)
    ) {
        // There is no onError handler here, only onFinally. complete runs on every outcome, and
        // success runs only after every step below finishes.
        aiLoginApi(onFinally = {
            complete()
        }) {
            val body = JsonBody()
            // loginType "phone" selects phone login on the shared thirdLogin call; the phone
            // number and SMS code travel with it.
            body.putParam("loginType", "phone")
            body.putParam("phone", phone)
            body.putParam("code", code)
            val result = thirdLogin(body)
            // 1、保存用户登录信息
            val loginResponse = Objects.requireNonNull<LoginInfoRESP>(result.data, "登录失败，获取不到数据")
            CommonKVOwner.userLoginToken = loginResponse.token
            CommonKVOwner.saToken = loginResponse.token2
            CommonKVOwner.updateUserLoginInfo(loginResponse)
            // 2、拉取用户信息
            val userInfoData = getUserInfo().data
            val userInfo = Objects.requireNonNull<UserInfo>(userInfoData, "登录失败，获取不到数据")
            UserKVOwner.userInfo = userInfo
            // 3、保存用户统计信息
            UserKVOwner.userCount = getUserCount().data
            // 4、设置统计用户 ID
            Stats.getInstance().setUserId(userInfo.id)
            // 5、回调登录成功
            success.invoke()
        }
    }
}
