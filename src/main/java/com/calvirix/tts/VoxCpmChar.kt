/*
 * One per-character timing entry: a character with its start and end time.
 */
package com.calvirix.tts

import com.google.gson.annotations.SerializedName

data class VoxCpmChar(
    @SerializedName("char") val char: String,
    @SerializedName("start") val start: Float,
    @SerializedName("end") val end: Float
)
