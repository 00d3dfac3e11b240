/*
 * Serializable voice setting whose defaults pick a zh-CN neural voice at speed 1.0.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiVoiceConfig(
    val voiceName: String = "云希-男-普通话",
    val voiceCode: String = "zh-CN-YunxiNeural",
    val speed: Float = 1.0f
):Serializable{
}
