/*
 * Per-user key-value store that keeps the cached profile and usage counts. Data is grouped under
 * the current login id, or under a guest group when no one is logged in.
 */
package com.calvirix.common

import com.calvirix.architecture.provider.center.kv.KVBeanProperty
import com.calvirix.architecture.provider.center.kv.KVOwner
import com.calvirix.common.provider.account.AiUserInfoCount
import com.calvirix.common.provider.account.UserInfo

object UserKVOwner : KVOwner {
    override val groupName: String
        get() {
            return CommonKVOwner.userLoginId ?: "游客"
        }

    var userInfo: UserInfo? by KVBeanProperty(key = UserInfo::class.java)
    var userCount: AiUserInfoCount? by KVBeanProperty(key = AiUserInfoCount::class.java)
    val isVip get() = userInfo?.let {
        it.vipLevel > 0
    } ?: false

    /**
     * A null user or a null id hashes to 0.
     */
    val userHash get() = kotlin.math.abs(userInfo?.id?.hashCode() ?: 0)
}
