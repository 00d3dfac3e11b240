/*
 * Holds one AI account record and its optional list of detail items.
 */
package com.pribevia.haoying.main.bean

/**
 * Only id and createTime have no defaults, so both must be given; details may be null rather than
 * empty.
 */
data class ResponseAiAccountDetail(
    val id: Int,
    val seqNo: String? = null,
    val userId: Int? = null,
    val category: String? = null,
    val contentType: String? = null,
    val userGroup: String? = null,
    val style: String? = null,
    val status: Int = 0,
    val createTime: Long,
    val details: List<AiAccountDetailItem>? = null
)
