/*
 * Holds one audio separation task record, with result URLs for audio, instrumental and vocals,
 * plus timing, amount and failure fields.
 */
package com.calvirix.video_commentary.bean

/**
 * Only id and status are non-null; every other field is nullable, so callers must check them.
 */
data class ResponseAudioSeparateDetail(
        val id: Int,
        val seqNo: String?,
        val userId: Int?,
        val outTradeNo: String?,
        val taskType: String?,
        val taskId: String?,
        val params: String?,
        val status: Int,
        val audioUrl: String?,
        val instrumentalUrl: String?,
        val vocalsUrl: String?,
        val createTime: Long?,
        val startFetchTime: Long?,
        val finishedTime: Long?,
        val failureReason: String?,
        val floatAmount: Int?,
        val foreverAmount: Int?
)
