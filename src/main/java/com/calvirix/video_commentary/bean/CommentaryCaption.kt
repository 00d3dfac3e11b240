/*
 * Pairs a fixed time string with caption content that can be reassigned in place.
 */
package com.calvirix.video_commentary.bean

data class CommentaryCaption(
    val time: String,
    var content: String
)
