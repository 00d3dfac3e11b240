/*
 * Carries one audio result; URL, caption and failure reason may be null.
 */
package com.pribevia.haoying.main.bean

data class AiDigitalHumanUpdateAudioInfo(
    val audioUrl: String?,
    val captionInfo: String?,
    val duration: Float,
    val failureReason: String?,
    val id: Long
)
