/*
 * Holds six non-null string fields for a voice request; none has a default.
 */
package com.calvirix.video_commentary.utils.voice

data class BytedanceVoiceRequest(
    val appkey: String,
    val token: String,
    val namespace: String,
    val data: String,
    val payload: String,
    val version: String
)
