/*
 * Snapshot of one placed role: its ids, cover, type, asset folder, on-screen transform, mirroring
 * and voice actor.
 */
package com.calvirix.panda_anim.bean

import com.calvirix.voice_actor_selector.VoiceActorBean

/**
 * Only assetDir can be reassigned after construction.
 */
data class RoleDraft(
    val id: String,
    val name: String,
    val cover: String,
    val type: String,
    val movingId: String,
    val staticId: String,
    var assetDir: String,
    val translateX: Float,
    val translateY: Float,
    val rotate: Float,
    val scale: Float,
    val horizontalMirror: Boolean,
    val voiceActorBean: VoiceActorBean
)
