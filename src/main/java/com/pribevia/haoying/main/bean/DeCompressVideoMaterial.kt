/*
 * Serializable material record in which id, title, picUrl, orderIndex and baseUrl may be null, and
 * isSelected starts false but can change.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class DeCompressVideoMaterial(
    val id: Long?,
    val title: String?,
    val picUrl: String?,
    val width: Int,
    val height: Int,
    val orderIndex: Int?,
    var isSelected: Boolean = false,
    var baseUrl: String?,
    var count: Int
) : Serializable
