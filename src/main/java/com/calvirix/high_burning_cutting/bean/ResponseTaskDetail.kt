/*
 * Task state with an id, a status code and a mutable list of AudioTaskResult entries.
 */
package com.calvirix.high_burning_cutting.bean

data class ResponseTaskDetail(val id: String, val status: Int, val audios: MutableList<AudioTaskResult>)
