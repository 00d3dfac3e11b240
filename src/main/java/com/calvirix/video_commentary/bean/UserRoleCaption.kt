/*
 * Holds a string, an optional role and two Long bounds for one caption entry.
 */
package com.calvirix.video_commentary.bean

data class UserRoleCaption(
    val cs: String,
    val role: String?,
    val bg: Long,
    val ed: Long
)
