package com.calvirix.videoduplicate.processors_nv

/**
 * An audio clip as NvProcessor keeps it while its track is rebuilt (µs, volumes as the clip had
 * them).
 */
data class AudioClipData(
    val path: String,
    val trimIn: Long,
    val trimOut: Long,
    val inPoint: Long,
    val outPoint: Long,
    val leftVolume: Float,
    val rightVolume: Float
)
