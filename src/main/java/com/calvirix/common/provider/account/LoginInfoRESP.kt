package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 登录请求返回结果（所有属性可能为null，需要二次筛查或使用 ?: 赋予默认值）
 */
@Parcelize
data class LoginInfoRESP(
    // 用户ID
    val userId: String? = "",
    // token
    val token: String? = "",
    // 第二个token
    val token2: String? = "",
    // 是否是新用户
    val isNewUser: Boolean = false,
): Parcelable
