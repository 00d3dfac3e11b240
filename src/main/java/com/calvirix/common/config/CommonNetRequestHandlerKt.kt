/*
 * Adds the app's common identity headers to a request builder and provides a helper that wipes
 * stored login state. addCommonHeader reads the version, channel, tokens, user id and device
 * identifiers from stored values. It fetches and caches the Android ID on demand, and reports the
 * device to Stats when that ID still cannot be obtained.
 */
package com.calvirix.common.config

import android.util.Base64

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.calvirix.common.App
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.AIDNotGetException
import com.calvirix.stats.Stats

import okhttp3.Request

/**
 * Missing stored values are sent as empty strings, except the channel, which falls back to
 * "appDefault".
 */
fun Request.Builder.addCommonHeader(): Request.Builder {
    val versionCodeStr = AppUtils.getAppVersionCode()
    val versionNameStr = AppUtils.getAppVersionName()
    val channelStr = App.channel ?: "appDefault"
    val userLoginTokenStr = CommonKVOwner.userLoginToken ?: ""
    val saToken = CommonKVOwner.saToken ?: ""
    val userLoginIdStr = CommonKVOwner.userLoginId ?: ""
    val oaid = CommonKVOwner.oaid
    val deviceId = if (!oaid.isNullOrBlank()) {
        // Base64.DEFAULT inserts line breaks, so they are removed to keep each identifier within
        // one header value.
        Base64.encodeToString(oaid.toByteArray(), Base64.DEFAULT).replace("\n", "")
    } else {
        ""
    }

    // The Android ID is read only after privacy consent and lastVersionOk(), and is then cached.
    // The same test repeated below therefore means the read returned blank, and that case is
    // reported to Stats.
    if (CommonKVOwner.androidId.isNullOrBlank() && CommonKVOwner.isAgreePrivacy && CommonKVOwner.lastVersionOk()) {
        CommonKVOwner.androidId = DeviceUtils.getAndroidID()
    }

    if (CommonKVOwner.androidId.isNullOrBlank() && CommonKVOwner.isAgreePrivacy && CommonKVOwner.lastVersionOk()) {
        Stats.getInstance().postException(
            AIDNotGetException(
                "${DeviceUtils.getManufacturer()} " +
                        "${DeviceUtils.getModel()} " +
                        DeviceUtils.getSDKVersionName()
            )
        )
    }

    val androidId = Base64.encodeToString(
        (CommonKVOwner.androidId ?: "").toByteArray(),
        Base64.DEFAULT
    ).replace("\n", "")

    // OkHttp's addHeader throws on characters not allowed in header values. In that case token2 is
    // not sent, its length is reported and the login state is cleared, while the other headers are
    // still added.
    runCatching {
        addHeader("token2", saToken)
    }.onFailure {
        Stats.getInstance().setUserId(UserKVOwner.userInfo?.userNo ?: "")
        Stats.getInstance().postException(IllegalArgumentException("token2异常:length=${saToken.length}"))
        clearLoginState()
    }
    return addHeader("token", userLoginTokenStr)
        .addHeader("userId", userLoginIdStr)
        .addHeader("Channel", channelStr)
        .addHeader("os", "android")
        .addHeader("app-version", versionNameStr)
        .addHeader("app-version-code", versionCodeStr.toString())
        .addHeader("os-version", "android")
        .addHeader("deviceId", deviceId)
        .addHeader("deviceId2", androidId)
        .addHeader("Vname", versionNameStr)
}

/*
 * 清除本地登录状态
 */
internal fun clearLoginState() {
    // Shared by onErrorCall's login-refusal path and the token2 failure path above.
    CommonKVOwner.clearLoginInfo()
}
