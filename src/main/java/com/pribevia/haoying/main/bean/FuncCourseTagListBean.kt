/*
 * Holds one course tag with nullable string fields defaulting to empty; Parcelize makes it
 * Parcelable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FuncCourseTagListBean(
	val create_time: String? = "",
	val id: String? = "",
	val is_show_android: String? = "",
	val is_show_ios: String? = "",
	val name: String? = "",
	val order_num: String? = "",
	val update_time: String? = ""
):Parcelable
