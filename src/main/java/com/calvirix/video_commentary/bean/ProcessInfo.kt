package com.calvirix.video_commentary.bean

import java.io.Serializable

/**
 * 进度信息
 */
data class ProcessInfo(
    val resInfo: List<ResInfo>,
    val target: Int
) :
    Serializable
