/*
 * Carries one segment record: its content, prompt, status, memo, creation time and any attached
 * roles.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * description defaults to empty and showDescription to false, so callers may leave both out.
 */
data class AiNovelV2PromotBean(
    val id: Int,
    val userId: Int,
    val workId: Int,
    val content: String,
    var prompt: String?,
    var status: Int,
    var memo: String?,
    var createTime: Long,
    var roles: ArrayList<AiNovelV2PromotRole>?,
    var description: String = "",
    var showDescription: Boolean = false
) : Serializable
