/*
 * Holds one detail record: id, audio URL, caption list, summary, status code and creation time.
 */
package com.pribevia.haoying.main.bean

/**
 * Only status and createTime are non-nullable, and id, audioUrl and oriRoleCaption have no
 * defaults, so all five must be supplied.
 */
data class ResponseVideoToScriptDetail(
    val id: String?,
    val seqNo: String? = null,
    val audioUrl: String?,
    val oriRoleCaption: String?,
    val summary: String? = null,
    val captions: MutableList<SubtitleCaption>? = null,
    val status: Int,
    val createTime: Long
) {
}
