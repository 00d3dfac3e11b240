/*
 * Holds a version string, a selection string and a list of drama styles.
 */
package com.pribevia.haoying.main.bean

/**
 * Every field defaults to empty, so it can be built with no arguments.
 */
data class ResponseAiDramaStyles(
    val version: String = "",
    val styleSelection: String = "",
    val styles: List<ResponseAiDramaStyle> = emptyList()
)
