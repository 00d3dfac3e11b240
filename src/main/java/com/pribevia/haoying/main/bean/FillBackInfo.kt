/*
 * Carries a link and account pair that both default to empty and can be passed as Parcelable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FillBackInfo(
    val link: String = "",
    val account: String = "",
) : Parcelable
