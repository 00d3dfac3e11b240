package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * @ClassName: AiStyleDetail
 */
data class AiStyleDetail(
    val chineseStyle: String,
    val englishStyle: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val scene: String,
    var isSelected: Boolean
): Serializable
