/*
 * A piece of text with a start and end time, all non-null.
 */
package com.pribevia.haoying.main.dub_backend

internal data class LyricLine(
    val startMs: Long,
    val endMs: Long,
    val text: String
)
