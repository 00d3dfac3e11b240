/*
 * Describes one shot of a project: narration and image and video prompts in, generated image,
 * video and speech audio out, plus a status code and failure reason.
 */
package com.pribevia.haoying.main.bean

/**
 * Every property has a default, so it can be built with no arguments; generated outputs default to
 * null, not empty.
 */
data class ResponseOneClickFilmShot(
    val id: Long = 0L,
    val projectId: Long = 0L,
    val narrationText: String = "",
    val imagePrompt: String = "",
    val videoPrompt: String = "",
    val summary: String = "",
    val durationSec: Int = 0,
    val voice: AiVoiceConfig? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val ttsAudioUrl: String? = null,
    val ttsDurationSec: Double? = null,
    val status: Int = 0,
    val failureReason: String? = null,
    val extJson: String? = null,
    val gmtCreate: Long = 0L,
    val gmtModified: Long = 0L
)
