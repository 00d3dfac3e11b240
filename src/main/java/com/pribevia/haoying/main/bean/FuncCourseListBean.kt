/*
 * Holds one course entry whose fields are all nullable strings, each defaulting to empty.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class FuncCourseListBean(
	val content: String? = "",
	val id: String? = "",
	val is_show_android: String? = "",
	val is_show_ios: String? = "",
	val keywords: String? = "",
	val order_num: String? = "",
	val story_id: String? = "",
	val tag: String? = "",
	val tag_name: String? = "",
	val title: String? = "",
	val url: String? = ""
): Parcelable
