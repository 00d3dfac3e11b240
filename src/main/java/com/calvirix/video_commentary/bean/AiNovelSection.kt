package com.calvirix.video_commentary.bean

import java.io.Serializable

/**
 * 段落对象
 */
data class AiNovelSection(
    val chinesePrompt: String,
    val originText: Any,
    val picUrl: String,
    val prompt: String,
    val sdprompt: String,
) : Serializable
