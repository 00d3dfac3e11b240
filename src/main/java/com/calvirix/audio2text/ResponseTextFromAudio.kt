/*
 * Carries an audioKey, a caption that may be null and an integer status.
 */
package com.calvirix.audio2text

data class ResponseTextFromAudio(
    val audioKey : String,
    val oriRoleCaption : String?,
    val status : Int
)
