package com.calvirix.ai_music.bean

import java.io.Serializable

/**
 * Nullable fields with "" defaults can still hold null if null is passed explicitly.
 */
data class ResponseTaskDetail(
    val id: Long,//任务id
    val seqNo: String,//任务seq
    val title: String,//标题
    val status: Int,//状态
    val url: String?,//资源地址
    val gmtCreateStr: String,//创建时间字符串
    val captions: String? = "",//歌词（带时间戳）
    val prompt: String? = "",//修改提示词
    val lyrics: String? = "",//歌词
) : Serializable
