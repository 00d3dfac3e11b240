/*
 * Minimal task handle: a required id plus nullable type, trade number and task id.
 */
package com.calvirix.video_commentary.bean

data class ResponseAudioSeparateTask(
        val id: Int,
        val taskType: String?,
        val outTradeNo: String?,
        val taskId: String?
)
