/*
 * Holds one school tag as a Parcelable value, with the Parcel code generated by Parcelize.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to an empty string, so the class can be built with no
 * arguments.
 */
@Parcelize
data class SchoolTagListBean(
    val create_time: String? = "",
    val icon_url: String? = "",
    val id: String? = "",
    val name: String? = "",
    val order_num: String? = "",
    val type: String? = "",
    val update_time: String? = ""
) : Parcelable
