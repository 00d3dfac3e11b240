/*
 * Holds a login result's id, tokens and expiresIn, defaulting to empty or zero, and Parcelable for
 * Bundles.
 */
package com.calvirix.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseLogin(
    var id: String = "",
    var expiresIn: Long = 0,
    var refreshToken: String = "",
    var token: String = "",
    var vipToken: String = "",
) : Parcelable
