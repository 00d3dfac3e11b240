/*
 * Parcelable user level record that nests an AuthorityDesc; every field is nullable but defaults
 * to a non-null value.
 */
package com.calvirix.common.provider.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VipInfo(
    val authorityDesc: AuthorityDesc? = AuthorityDesc(),
    val integral: Int? = 0,
    val levelMask: String? = "",
    val userLevel: Int? = 0,
    val userLevelDesc: String? = "",
    val userLevelId: String? = ""
) : Parcelable
