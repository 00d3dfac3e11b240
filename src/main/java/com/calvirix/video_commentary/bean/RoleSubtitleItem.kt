/*
 * Mutable pair tying content to a role by index; both fields are reassignable.
 */
package com.calvirix.video_commentary.bean

data class RoleSubtitleItem(
    var roleIndex: Int,
    var content: String
)
