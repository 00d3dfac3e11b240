/*
 * Task record with an integer status, where only extra and resultUrl may be null.
 */
package com.calvirix.digital_human.bean

data class ResponseTaskDetail(
    val id: Int,
    val audioUrl: String,
    val audioKey: String,
    val createTime: Long,
    val extra: String?,
    val picUrl: String,
    val seqNo: String,
    val resultUrl: String?,
    val status: Int
)
