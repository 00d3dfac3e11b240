/*
 * Holds profile fields such as nickname, sex, province, city, headimgurl and ids as
 * empty-defaulting strings, made Parcelable by Parcelize.
 */
package com.calvirix.account.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WxUserInfoBean(
    var errcode: String = "",
    var nickname: String = "",
    var sex: String = "",
    var province: String = "",
    var openid: String = "",
    var city: String = "",
    var headimgurl: String = "",
    var unionid: String = ""
) : Parcelable {

}
