package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One case of aestore/aeList/ (the case list and its detail page). pre_img_w / pre_img_h are "0"
 * when the preview's size is unknown; a blank source_url means the case has no template.
 */
@Parcelize
data class CaseListBean(
    val id: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val pre_video_url: String? = "",
    val pre_img_url: String? = "",
    val pre_img_w: String? = "0",
    val pre_img_h: String? = "0",
    val source_url: String? = "",
    val is_need_pay: String? = "",
    val user_name: String? = "",
    val user_image: String? = "",
    val order_num: String? = ""
) : Parcelable
