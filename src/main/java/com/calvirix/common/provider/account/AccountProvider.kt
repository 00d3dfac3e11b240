/*
 * Defines the account module's contract: a suspending VIP check, logout, QQ, WeChat and email
 * login, renaming, account deletion, a refresh and page navigation. Each login reports success
 * with the login response and user info, failure with a message, or cancellation. Every callback
 * defaults to a no-op except WeChat's cancel, which callers must pass.
 */
package com.calvirix.common.provider.account

import android.os.Bundle
import com.calvirix.architecture.provider.ModuleProvider
import kotlinx.coroutines.Job

interface AccountProvider : ModuleProvider {

    suspend fun isVip(retry: Boolean = false): Boolean

    fun logout(success: () -> Unit = {})
    fun doQQLogin(
        success: (loginResult: LoginInfoRESP, UserInfo) -> Unit = { _, _ -> },
        fail: (msg: String) -> Unit = {},
        cancel: () -> Unit = {},
    )

    fun doWechatLogin(
        success: (loginResult: LoginInfoRESP, UserInfo) -> Unit = { _, _ -> },
        fail: (msg: String) -> Unit = {},
        cancel: () -> Unit,
    )

    /**
     * cancel is called when the email screen closes without a submit.
     */
    fun doEmailLogin(
        success: (loginResult: LoginInfoRESP, UserInfo) -> Unit = { _, _ -> },
        fail: (msg: String) -> Unit = {},
        cancel: () -> Unit = {}
    )

    fun updateUserName(name: String, success: () -> Unit = {})

    fun delAccount(success: () -> Unit = {})

    /**
     * When the returned Job is not null, a caller can join or cancel the refresh.
     */
    fun refreshUserInfoAndVipInfo(): Job?
    fun toCoinPage(ext: Bundle? = null)
    fun toLoginPage(ext: Bundle? = null)
    fun toVipPage(ext: Bundle? = null)
    fun toBindPhonePage()
}
