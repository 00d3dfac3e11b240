/*
 * Holds authorization result values as mutable strings that default to empty, so it can be passed
 * between Android components as a Parcelable.
 */
package com.calvirix.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds parceling only from constructor properties, so a field declared in the body
 * would not be carried.
 */
@Parcelize
data class QQAuthBean(
    var ret: String = "",
    var openid: String = "",
    var access_token: String = "",
    var pay_token: String = "",
    var expires_in: String = "",
    var pf: String = "",
    var pfkey: String = "",
    var msg: String = "",
    var login_cost: String = "",
    var query_authority_cost: String = "",
    var authority_cost: String = "",
) : Parcelable
