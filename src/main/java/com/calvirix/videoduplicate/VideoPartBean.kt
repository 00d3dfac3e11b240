package com.calvirix.videoduplicate

/**
 * One part as a processor lays it out (ms): its file, name and size, its place on the output, its
 * length and the range of the file it shows.
 */
data class VideoPartBean(
    val path: String,
    val name: String,
    val width: Int,
    val height: Int,
    val startTime: Long,
    val endTime: Long,
    val duration: Long,
    val trimIn: Long,
    val trimOut: Long
)
