package com.calvirix.video_recreation.bean

/**
 * 任务ID
 */
data class ResponseTask(val id: String)
