/*
 * Caption with optional role and start/end times; roleName turns a null role into "other".
 */
package com.calvirix.video_commentary.bean

data class RoleCaption(
    val rt: String,
    val role: String?,
    val bg: Long,// 字幕开始时间
    val ed: Long,// 字幕结束时间
) {
    val roleName: String
        get() = role ?: "other"
}
