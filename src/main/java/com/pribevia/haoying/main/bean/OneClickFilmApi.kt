/*
 * Maps server film-project and shot responses into local storyboard shots and writes edited shot
 * text back into request bodies. Project mapping numbers each shot via safeShotSeqOf and maps it
 * with a project-level fallback voice. It then carries over cached local paths and the generating
 * flag from current shots that have the same id.
 */
package com.pribevia.haoying.main.bean

import com.google.gson.Gson
import com.calvirix.architecture.network.JsonBody

fun ResponseOneClickFilmShot.mapStoryboardShot(
    seq: Int,
    fallbackVoice: AiVoiceConfig = AiVoiceConfig()
): OneClickStoryboardShot {
    // Voice comes from the shot itself, else from the voice parsed out of extJson, else
    // fallbackVoice; a JSON parse failure is swallowed and falls through.
    val voice = voice ?: runCatching {
        Gson().fromJson(extJson.orEmpty(), OneClickFilmShotExt::class.java)
    }.getOrNull()?.voice ?: fallbackVoice
    return OneClickStoryboardShot(
        id = id,
        projectId = projectId,
        title = "镜头${seq + 1}",
        summary = summary,
        imagePrompt = imagePrompt,
        videoPrompt = videoPrompt,
        voicePrompt = narrationText,
        thumbUrl = imageUrl.orEmpty(),
        videoUrl = videoUrl.orEmpty(),
        audioUrl = ttsAudioUrl.orEmpty(),
        durationSec = durationSec?.takeIf { it > 0 } ?: 5,
        voice = voice,
        audioDurationSec = (ttsDurationSec ?: 0.0).toFloat(),
        imageStatus = status,
        videoStatus = status,
        audioStatus = status,
        failureReason = failureReason.orEmpty()
    )
}

fun ResponseOneClickFilmProject.mapStoryboardShotsWithLocal(
    currentShots: List<OneClickStoryboardShot> = emptyList()
): ArrayList<OneClickStoryboardShot> {
    // Shots with id 0 or less never match, so they donate no cached data; on duplicate ids the
    // last one wins.
    val validCurrentShots = currentShots.filter { it.id > 0L }
    val currentShotsById = validCurrentShots.associateBy { it.id }
    val responseVoiceName = voiceName.ifBlank { AiVoiceConfig().voiceName }
    val responseVoiceCode = voiceCode.ifBlank { AiVoiceConfig().voiceCode }
    val responseVoice = AiVoiceConfig(responseVoiceName, responseVoiceCode, speed.toFloat())
    return ArrayList(safeShots().mapIndexed { index, shot ->
        val mappedShot = shot.mapStoryboardShot(
            seq = safeShotSeqOf(shot.id, index),
            fallbackVoice = responseVoice
        )
        val currentShot = currentShotsById[mappedShot.id]
        if (currentShot != null) {
            // Local paths carry over only when the remote URL matches, so a new image or video URL
            // leaves the mapped shot without the old local file.
            if (currentShot.thumbUrl == mappedShot.thumbUrl) {
                mappedShot.localThumbPath = currentShot.localThumbPath
            }
            if (currentShot.videoUrl == mappedShot.videoUrl) {
                mappedShot.localVideoPath = currentShot.localVideoPath
            }
            // Audio carries over only when narration text and voice are both unchanged; a server
            // URL or positive duration still wins.
            if (currentShot.voicePrompt == mappedShot.voicePrompt &&
                currentShot.voice == mappedShot.voice
            ) {
                mappedShot.localAudioPath = currentShot.localAudioPath
                if (mappedShot.audioUrl.isBlank()) {
                    mappedShot.audioUrl = currentShot.audioUrl
                }
                if (mappedShot.audioDurationSec <= 0f) {
                    mappedShot.audioDurationSec = currentShot.audioDurationSec
                }
            }
            // The local generating flag survives only if the server shows none of these video
            // statuses, no video URL and no failure reason.
            mappedShot.isGenerating = currentShot.isGenerating &&
                    mappedShot.videoStatus !in setOf(21, 29, 32, 39) &&
                    mappedShot.videoUrl.isBlank() &&
                    mappedShot.failureReason.isBlank()
        }
        mappedShot
    })
}

fun ResponseOneClickFilmProject.safeShots(): List<ResponseOneClickFilmShot> {
    return shots ?: emptyList()
}

fun ResponseOneClickFilmProject.safeShotSeqOf(shotId: Long, fallback: Int): Int {
    // An exception or negative result from shotSeqOf falls back to the caller's index, e.g. -1
    // with index 2 yields 2.
    return runCatching { shotSeqOf(shotId) }.getOrDefault(-1).takeIf { it >= 0 } ?: fallback
}

fun shouldSyncNarrationOnShotUpdate(
    shot: OneClickStoryboardShot,
    editedField: OneClickShotTextField? = null
): Boolean {
    return editedField == OneClickShotTextField.VOICE_PROMPT
}

fun JsonBody.putOneClickShotTextFields(
    shot: OneClickStoryboardShot,
    syncNarration: Boolean,
    includeSummary: Boolean = true
) {
    // Other edits send no narrationText at all.
    if (syncNarration) {
        putParam("narrationText", shot.voicePrompt)
    }
    putParam("imagePrompt", shot.imagePrompt)
    putParam("videoPrompt", shot.videoPrompt)
    if (includeSummary) {
        putParam("summary", shot.summary)
    }
    putParam("durationSec", shot.durationSec)
    putParam("voice", shot.voice)
}
