/*
 * Parcelable holder for one nullable rights string, with Parcelize generating its parceling code.
 */
package com.calvirix.account.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VipPageBean(
    var rights: String? = ""
) : Parcelable
