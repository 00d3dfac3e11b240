package com.calvirix.video_commentary.bean

/**
 * Video captions + summary model.
 */
data class Commentary(
    val summary: String,
    val captions: List<CommentaryCaption>
)
