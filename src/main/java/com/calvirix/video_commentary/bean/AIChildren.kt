/*
 * Carries preImg, title and value strings plus a selection flag starting false.
 */
package com.calvirix.video_commentary.bean

data class AIChildren(
    val preImg: String,
    val title: String,
    val value: String,
    var isSelected: Boolean = false
)
