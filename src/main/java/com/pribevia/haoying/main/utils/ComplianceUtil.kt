/*
 * Enforces phone binding. checkNeedBindPhone returns false and opens the bind-phone page through
 * AccountProvider when a user is logged in, the stored needBindPhone switch is on, and the cached
 * user info has no phone number; in all other cases it returns true. requestNeedBindPhone
 * refreshes that switch from checkPhoneRequired, so checks made before it finishes use the
 * previously stored value.
 */
package com.pribevia.haoying.main.utils

import com.pribevia.haoying.main.net.appApi
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider

object ComplianceUtil {

    fun checkNeedBindPhone(): Boolean {
        if (CommonKVOwner.userLoginInfo != null) {//已经登录
            if (CommonKVOwner.needBindPhone) {//绑定开关打开
                val userInfo = UserKVOwner.userInfo
                //用户手机号为空，跳转绑定手机号
                if (userInfo?.phone.isNullOrEmpty()) {
                    // Look up the cached provider, or create and register it on first use
                    val provider = synchronized(ProviderManager) {
                        // Holding the ProviderManager lock across lookup and registration stops
                        // two callers of this block from each creating an instance.
                        var impl = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                        if (impl == null) {
                            val clazz = ProviderManager.providerClassMap[AccountProvider::class.java]
                            if (clazz != null) {
                                // Creation and init failures are only printed. impl then stays
                                // null, which raises the NullPointerException below.
                                try {
                                    val instance = clazz.newInstance() as AccountProvider
                                    instance.init(ProviderManager.getSafeApplication().applicationContext)
                                    ProviderManager.providers[AccountProvider::class.java] = instance
                                    impl = instance
                                } catch (e: InstantiationException) {
                                    e.printStackTrace()
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        impl
                    } ?: throw NullPointerException(
                        "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                    )
                    // The page is opened before false is returned, so binding was required at the
                    // time of the call.
                    provider.toBindPhonePage()
                    return false
                }
            }
        }
        return true
    }

    fun requestNeedBindPhone() {
        appApi {
            val json = checkPhoneRequired().data
            // If the data is missing, the required field is absent, or the result is null, the
            // value reads as false and the switch is turned off.
            val required = json?.getAsJsonPrimitive("required")?.asBoolean ?: false
            CommonKVOwner.needBindPhone = required
        }
    }

}
