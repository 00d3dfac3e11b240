/*
 * Groups a nullable list of AIChildren under a name and title.
 */
package com.calvirix.video_commentary.bean

data class AIConfig(
    val children: ArrayList<AIChildren>?,
    val name: String,
    val title: String
)
