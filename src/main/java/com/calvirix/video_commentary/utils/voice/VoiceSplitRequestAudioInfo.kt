/*
 * Describes input audio; format defaults to null, sample rate to 44100 and channel to 1.
 */
package com.calvirix.video_commentary.utils.voice

data class VoiceSplitRequestAudioInfo(
    val format: String? = null,
    val sample_rate: Int? = 44100,
    val channel: Int? = 1
)
