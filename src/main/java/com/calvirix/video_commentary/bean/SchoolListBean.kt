/*
 * Parcelable list entry; only id and title are required, and the other fields default to empty
 * strings.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties.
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
