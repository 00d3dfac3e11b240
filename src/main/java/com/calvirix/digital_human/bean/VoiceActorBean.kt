/*
 * Serializable voice actor settings: id, thirdId and name, plus speed and volume as floats.
 */
package com.calvirix.digital_human.bean

import java.io.Serializable

data class VoiceActorBean(
    val id: Int,
    val thirdId: String,
    val name: String,
    val speed: Float, // 语速
    val volume: Float // 音量
): Serializable {
}
