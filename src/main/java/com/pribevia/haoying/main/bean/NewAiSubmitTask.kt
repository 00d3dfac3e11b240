/*
 * Holds one AI picture request's settings, all mutable with defaults.
 */
package com.pribevia.haoying.main.bean

/**
 * Only incantations lacks a default, so callers must pass it, possibly null.
 */
data class NewAiSubmitTask(
    var width: Int=512,
    var height: Int=512,
    var style: String?="",
    var description: String="",
    var modelId: Int=0,
    var userId: String="",
    var isGif: Boolean = false,
    val incantations: List<AiPicTag>?,
    var sizeScale: String = "9:16",
    var prompt: String = "",
    var matUrl: String = "",
    var matKey: String = "",
    var subScene: Int=0,
    var picNum: Int = 1,
)
