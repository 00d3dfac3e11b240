package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 *  任务详情的json结构
 */
data class AINovelV2TaskDetail(
    val gmtCreate: Long,
    val gmtModified: Long,
    val splitTime: Long,
    val id: Int,
    val seqNo: String,
    val status: Int
) : Serializable
