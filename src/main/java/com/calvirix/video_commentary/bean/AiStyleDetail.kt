/*
 * Holds a bilingual style entry whose selection flag has no default, so callers must pass it.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AiStyleDetail(
    val chineseStyle: String,
    val englishStyle: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val scene: String,
    var isSelected: Boolean,
): Serializable
