/*
 * Serializable script role with an id and name. Cover, asset ids, asset directory, role type and
 * voice actor all fall back to defaults.
 */
package com.calvirix.panda_anim.bean

import com.calvirix.voice_actor_selector.VoiceActorBean
import java.io.Serializable

data class ScriptRoleItem(
    val id: String,
    var name: String,
    var cover: String = "",
    var staticId: String = "",
    var movingId:String = "",
    var assetDir: String = "",
    var roleType: String = "",
    var voiceActorBean: VoiceActorBean = VoiceActorBean.defaultBean
) : Serializable
