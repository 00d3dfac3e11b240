/*
 * Holds the synthesis reply that VoxCpmEngine reads: a success flag, the URL of the audio to
 * download, optional per-character timings and timing metrics.
 */
package com.calvirix.tts

import com.google.gson.annotations.SerializedName

data class VoxCpmData(
    @SerializedName("ok") val ok: Boolean = false,
    @SerializedName("oss_url") val ossUrl: String = "",
    @SerializedName("characters") val characters: ArrayList<VoxCpmChar>? = null,
    @SerializedName("generation_elapsed") val generationElapsed: Double? = null,
    @SerializedName("rtf") val rtf: Double? = null,
    @SerializedName("audio_duration") val audioDuration: Double? = null
)
