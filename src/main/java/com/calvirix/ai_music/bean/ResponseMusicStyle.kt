/*
 * Holds one style group: a display heading and its selectable options.
 */
package com.calvirix.ai_music.bean

data class ResponseMusicStyle(
    val type: String,
    val options: List<TypeItem>
)
