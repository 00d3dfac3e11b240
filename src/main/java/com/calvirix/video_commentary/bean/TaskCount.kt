/*
 * Immutable wrapper around a single total count.
 */
package com.calvirix.video_commentary.bean

data class TaskCount(
    val total: Int,
)
