/*
 * Describes requested output audio; format defaults to null, sample rate to 44100, channel to 1.
 */
package com.calvirix.video_commentary.utils.voice

data class VoiceSplitRequestExtra(
    val output_format: String? = null,
    val output_sample_rate: Int? = 44100,
    val output_channel: Int? = 1
)
