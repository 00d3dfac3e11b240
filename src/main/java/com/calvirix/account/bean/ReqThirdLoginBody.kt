/*
 * Carries login request fields as a mutable Parcelable data class whose every field has a default,
 * so callers fill in only what they use.
 */
package com.calvirix.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//请求登录主体
@Parcelize
data class ReqThirdLoginBody(
    var email: String = "",
    var password: String = "Oye",
    var city: String = "",
    var registrationID: String = "",
    var image: String = "",

    var union_id: String = "",

    var name: String = "",
    var desc: String = "",
    var device_id: String = "",
    var device_info: String = "",

    var login_type: String =
        ""/*登录方式，3：QQ；4：微信；5：邮箱*/, //请求后台的登录方式
    var gender: String = "", var source_id: String = ""
) : Parcelable {
    // 登录类型说明
    fun getDescByLoginType(): String {
        // Exact string match: "4" yields "weixin"; any unlisted code, including the empty default,
        // yields an empty string.
        return when (login_type) {
            "3" -> {
                "qq"
            }

            "4" -> {
                "weixin"
            }

            "5" -> {
                "email"
            }

            else -> {
                ""
            }
        }
    }
}
