/*
 * Holds a template tag plus a mutable selection count starting at zero.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AiPicTemplateTag(
    val id: Int,
    val scene: Int,
    val status: Int,
    val type: String?,
    var selectedNum: Int = 0,
): Serializable
