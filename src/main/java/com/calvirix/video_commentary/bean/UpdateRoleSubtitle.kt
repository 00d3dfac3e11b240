/*
 * Immutable record of a role string, two Long values and a string.
 */
package com.calvirix.video_commentary.bean

data class UpdateRoleSubtitle(
    val role: String,
    val bg: Long,
    val ed: Long,
    val cs: String,
)
