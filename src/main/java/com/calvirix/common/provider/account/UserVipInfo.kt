/*
 * Parcelable VIP record whose fields are all nullable, defaulting to empty or zero.
 */
package com.calvirix.common.provider.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserVipInfo(
    val id: String? = "",
    val expireTime: Long? = 0,
    val type: String? = ""
) : Parcelable
