package com.pribevia.haoying.main.bean

import com.google.gson.annotations.SerializedName

/**
 * The changed fields of one shot for oneClickFilm/shot/updateOrAdd, under the names the server
 * reads (those of ResponseOneClickFilmShot); a null field is left out of the request.
 */
data class AIOneClickUpdateShotRequest(
    @SerializedName("summary") val scriptText: String? = null,
    @SerializedName("narrationText") val voicePrompt: String? = null,
    val videoPrompt: String? = null,
    val audioUrl: String? = null,
    @SerializedName("ttsDurationSec") val audioDuration: Float? = null,
    @SerializedName("durationSec") val duration: Int? = null,
    val voice: AiVoiceConfig? = null
)
