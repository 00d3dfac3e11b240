/*
 * Pairs an audioKey with a status code and a caption that may be null.
 */
package com.calvirix.high_burning_cutting.bean

data class ResponseTextFromAudio(val audioKey: String, val oriRoleCaption: String?, val status: Int)
