/*
 * Immutable result pairing an audio key with a nullable caption and an integer status.
 */
package com.calvirix.panda_anim.bean

data class ResponseTextFromAudio(
    val audioKey: String,
    val oriRoleCaption: String?,
    val status: Int
)
