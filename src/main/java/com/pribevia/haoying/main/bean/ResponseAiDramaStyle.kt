/*
 * Describes one style option; all four strings default to empty.
 */
package com.pribevia.haoying.main.bean

data class ResponseAiDramaStyle(
    val styleId: String = "",
    val name: String = "",
    val renderCategory: String = "",
    val thumbnailUrl: String = ""
)
