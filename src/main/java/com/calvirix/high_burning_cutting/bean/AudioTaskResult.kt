/*
 * Immutable value for one audio entry, as listed in ResponseTaskDetail.audios.
 */
package com.calvirix.high_burning_cutting.bean

data class AudioTaskResult(
    val url: String,
    val status: Int,
    val oriRoleCaption: String
)
