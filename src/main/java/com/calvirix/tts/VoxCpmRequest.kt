/*
 * Gson request body for a text-to-speech call. Each property maps to a snake_case JSON key through
 * SerializedName, and only text is required. The defaults include a speed factor of 1.0, a
 * 0.08-second pause and character bounds of 1 to 500.
 */
package com.calvirix.tts

import com.google.gson.annotations.SerializedName

/**
 * Because every field except text has a default, callers can name only the values they change, and
 * copy() gives variants of one request.
 */
data class VoxCpmRequest(
    @SerializedName("text") val text: String,
    @SerializedName("reference_voice_id") val referenceVoiceId: String = "",
    @SerializedName("reference_audio_base64") val referenceAudioBase64: String = "",
    @SerializedName("control_instruction") val controlInstruction: String = "",
    @SerializedName("speed_factor") val speedFactor: Float = 1.0f,
    @SerializedName("with_subtitles") val withSubtitles: Boolean = false,
    @SerializedName("pause_seconds") val pauseSeconds: Float = 0.08f,
    @SerializedName("cfg_value") val cfgValue: Float = 2.0f,
    @SerializedName("do_normalize") val doNormalize: Boolean = true,
    @SerializedName("denoise") val denoise: Boolean = false,
    @SerializedName("generation_mode") val generationMode: String = "continuous",
    @SerializedName("min_chars") val minChars: Int = 1,
    @SerializedName("max_chars") val maxChars: Int = 500
)
