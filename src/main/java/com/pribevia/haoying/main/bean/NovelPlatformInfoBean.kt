/*
 * Holds one novel platform's string fields, all defaulting to empty, and is parcelable for passing
 * between Android components.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NovelPlatformInfoBean(
    val code: String  = "",
    val name: String  = "",
    var image: String = "",
    val rule: String = "",
    val settlementIncome: String = "",
    val settlementType: String = "",
    var platform: String = "") : Parcelable
