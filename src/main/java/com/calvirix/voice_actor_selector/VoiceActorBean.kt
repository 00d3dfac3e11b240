/*
 * Holds one voice actor's ids, name, speed, volume and subtitle, and is Serializable for Java
 * serialization.
 */
package com.calvirix.voice_actor_selector

import java.io.Serializable

data class VoiceActorBean(
    val id: Int,
    val thirdId: String,
    val name: String,
    val speed: Float,
    val volume: Float,
    val subtitle: String
) : Serializable {
    companion object {
        /**
         * A getter, so each read builds a new instance.
         */
        val defaultBean: VoiceActorBean
            get() = VoiceActorBean(11, "zh-CN-YunxiNeural", "小帅", 1f, 1f, "")
    }
}
