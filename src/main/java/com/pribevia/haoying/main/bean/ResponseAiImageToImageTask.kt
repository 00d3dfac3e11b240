package com.pribevia.haoying.main.bean

/**
 * 任务
 */
data class ResponseAiImageToImageTask(
    val id: String
)
