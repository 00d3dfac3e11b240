/*
 * Serializable template tag whose mutable selectedNum counter starts at zero.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiPicTemplateTag(
    val id: Int,
    val scene: Int,
    val status: Int,
    val type: String?,
    var selectedNum: Int = 0
) : Serializable
