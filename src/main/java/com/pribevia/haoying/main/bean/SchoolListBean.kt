/*
 * Holds one school list entry as an immutable Parcelable value, with the Parcel code generated by
 * Parcelize.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id and title must be given and cannot be null; every other field is nullable and defaults
 * to an empty string.
 */
@Parcelize
data class SchoolListBean(
    val content: String? = "",
    val id: String,
    val image1: String? = "",
    val mode_type: String? = "",
    val order_num: String? = "",
    val story_id: String? = "",
    val style_type: String? = "",
    val tag: String? = "",
    val tag_name: String? = "",
    val title: String,
    val url: String? = "",
    val video_size: String? = ""
) : Parcelable
