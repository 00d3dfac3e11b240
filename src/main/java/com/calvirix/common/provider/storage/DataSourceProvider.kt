/*
 * Declares a module contract that holds the current user, login and VIP info. Each is set directly
 * and observed as LiveData, beside a generic key-value store.
 */
package com.calvirix.common.provider.storage

import androidx.lifecycle.LiveData

import com.calvirix.architecture.provider.ModuleProvider
import com.calvirix.common.provider.account.LoginInfoRESP
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.common.provider.account.VipInfo

interface DataSourceProvider : ModuleProvider {

    fun setCurrentUserInfo(userInfo: UserInfo?)

    fun getCurrentUserInfo(): LiveData<UserInfo>


    fun setCurrentLoginInfo(loginInfo: LoginInfoRESP?)
    fun getCurrentLoginInfo(): LiveData<LoginInfoRESP>

    fun save(key:String, value:Any?)

    /**
     * T is inferred at the call site, and the result is nullable.
     */
    fun <T> get(key: String): T?

    fun remove(key: String):Any?

    fun refreshByKV()

    fun setCurrentVipInfo(vipInfo: VipInfo?)

    /**
     * Only this getter declares nullable LiveData content.
     */
    fun getCurrentVipInfo(): LiveData<VipInfo?>
}
