/*
 * Holds one Gson-mapped setting, grayPercent, which defaults to 20 when built in Kotlin.
 */
package com.calvirix.tts

import com.google.gson.annotations.SerializedName

data class VoxTtsConfig(
    @SerializedName("grayPercent") val grayPercent: Int = 20
)
