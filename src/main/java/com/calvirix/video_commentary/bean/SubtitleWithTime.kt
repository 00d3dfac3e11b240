/*
 * Subtitle span whose bounds are fixed, while its text, last text and exclude flag can change.
 */
package com.calvirix.video_commentary.bean

data class SubtitleWithTime(
    val begin: Long,
    val end: Long,
    var content: String,
    var lastContent: String,
    var exclude: Boolean = false,
)
