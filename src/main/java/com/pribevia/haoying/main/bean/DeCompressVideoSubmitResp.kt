/*
 * Serializable data record keyed by a non-null Long id. Every other field is nullable, including
 * the slices list.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class DeCompressVideoSubmitResp(
    val id: Long,
    val name: String?,
    val picUrl: String?,
    val content: String?,
    val slices: ArrayList<String>?,
    val materialId: Int?,
    val materialUrl: String?,
    val width: Int?,
    val height: Int?,
    val showCaption: Boolean?,
    val createTime: Long?,
) : Serializable
