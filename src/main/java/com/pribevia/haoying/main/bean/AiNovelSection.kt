/*
 * Holds one novel section's prompts, image URL and untyped source text, serializable as one
 * object.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelSection(
    val chinesePrompt: String,
    val originText: Any,
    val picUrl: String,
    val prompt: String,
    val sdprompt: String
) : Serializable
