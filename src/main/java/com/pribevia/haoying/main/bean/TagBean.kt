/*
 * Holds a tag record where only id is required and the other optional strings default to empty.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagBean(
    val create_time: String? ="",
    val icon_url: String? ="",
    val id: String,
    val name: String? ="",
    val order_num: String? ="",
    val type: String? ="",
    val update_time: String? =""
) : Parcelable
