/*
 * Mutable, Serializable SRT cue with number, time range and text.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

/**
 * 时间轴 srt 文件的实体
 */
data class SrtEntity(var number: Int, var begin: Long, var end: Long, var content: String) :
    Serializable {
    /**
     * Unchecked; negative when end precedes begin.
     */
    fun duration() = end - begin
}
