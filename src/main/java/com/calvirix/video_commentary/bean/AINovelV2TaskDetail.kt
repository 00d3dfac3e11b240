/*
 * Read-only id, seqNo, status and three Long values, made Serializable for Java serialization.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AINovelV2TaskDetail(
    val gmtCreate: Long,
    val gmtModified: Long,
    val splitTime: Long,
    val id: Int,
    val seqNo: String,
    val status: Int
) : Serializable
