/*
 * One entry of an account detail response; every field is nullable, and mergeAiAccountDisplay
 * reads only the four display fields.
 */
package com.pribevia.haoying.main.bean

data class AiAccountDetailItem(
    val id: Int?,
    val taskId: Int?,
    val templateType: String?,
    val status: Int?,
    val avatarUrl: String?,
    val backgroundUrl: String?,
    val nickname: String?,
    val bio: String?,
    val failureReason: String?
)
