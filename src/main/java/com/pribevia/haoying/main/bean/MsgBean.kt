/*
 * Models one message record, with every field kept as a string.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * Only id is non-null, and is_read alone is mutable.
 */
data class MsgBean(
	val content: String?,
	val create_time: String?,
	val id: String,
	val img: String?,
	val msg_type: String?,
	val param: String?,
	val param_type: String?,
	val title: String?,
	val user_id: String?,
	var is_read: String?,
	val is_push: String?,
) :Serializable
