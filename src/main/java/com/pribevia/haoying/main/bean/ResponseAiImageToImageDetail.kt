package com.pribevia.haoying.main.bean

/**
 * 任务详情
 */
data class ResponseAiImageToImageDetail(
    val id: Int,
    val seqNo: String,
    val userId: Int,
    val outTradeNo: String?,
    val params: String, // image2image细节的params是String
    val status: Int,
    val imgUrl: String,
    val genUrl: String?,
    val createTime: Long,
    val createOrderTime: Long?,
    val startFetchTime: Long,
    val finishedTime: Long?,
    val failureReason: String?,
    val floatAmount: Double,
    val foreverAmount: Double
)
