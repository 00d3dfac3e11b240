/*
 * Holds token response fields, including expires_in and refresh_token, as non-null strings
 * defaulting to empty; Parcelize makes it Parcelable.
 */
package com.calvirix.account.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WxAcessTokenBean(
    var errcode: String = "",
    var access_token: String = "",
    var expires_in: String = "",
    var refresh_token: String = "",
    var openid: String = "",
    var scope: String = "",
    var unionid: String = ""
) : Parcelable {

}
