package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * @ClassName: AiTag
 */
data class AiTag(
    val labelId: Int,
    val labelName: String?
): Serializable
