/*
 * Immutable value holder of four fields, where only id is non-nullable.
 */
package com.pribevia.haoying.main.bean

data class ResponseAudioSeparateTask(
    val id: Int,
    val taskType: String?,
    val outTradeNo: String?,
    val taskId: String?
)
