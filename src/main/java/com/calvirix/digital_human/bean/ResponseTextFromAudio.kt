/*
 * Carries an audioKey, an integer status and a caption that may be null.
 */
package com.calvirix.digital_human.bean

data class ResponseTextFromAudio(
    val audioKey: String,
    val oriRoleCaption: String?,
    val status: Int
)
