/*
 * Holds one entry of a built-in video course list as a parcelable value.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * order_num is the only non-nullable field and the only one without a default.
 */
@Parcelize
data class BuiltinVideoCourseListBean(
	val create_time: String? = "",
	val id: String? = "",
	val is_show_android: String? = "",
	val is_show_ios: String? = "",
	val name: String? = "",
	val order_num: Int,
	val update_time: String? = "",
) : Parcelable
