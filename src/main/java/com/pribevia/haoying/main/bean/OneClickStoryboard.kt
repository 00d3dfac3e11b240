/*
 * Holds one-click film state as a Serializable value so it can travel in a Bundle. Every field has
 * a default, so an empty instance is valid.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

const val ONE_CLICK_VOICE_PROMPT_MAX_LENGTH = 20

data class OneClickStoryboard(
    val taskId: String = "",
    val projectId: Long = 0L,
    val seqNo: String = "",
    val projectType: String = "one_click_film",
    val styleId: String = "",
    val roomCode: String = "",
    val mode: String = "",
    val manualMode: Boolean = false,
    val sourceVideoPath: String = "",
    val prompt: String = "",
    val duration: Int = 10,
    val size: String = "4:3",
    val voice: AiVoiceConfig = AiVoiceConfig(),
    val status: Int = 0,
    val extJson: String = "",
    val selectedShotIndex: Int = 0,
) : Serializable {
    val isDrama: Boolean
        get() = projectType == "ai_drama"

    /**
     * isDrama is checked first, so an "ai_drama" project with mode "auto" still gets the drama
     * title. Any unknown mode falls to the manual label.
     */
    fun title(): String = when {
        isDrama -> "AI 漫剧"
        mode == "auto" -> "一键成片"
        mode == "remix" -> "二创成片"
        else -> "手动分镜"
    }
}
