/*
 * Describes a task's details; params and videoUrl are nullable, so either may be absent.
 */
package com.calvirix.imagetransvideo.bean

data class ResponseTaskDetail(
    val id: String,
    val createTime: Long,
    val seqNo: String,
    val status: Int,
    val params: String?,
    val videoUrl: String?
)
