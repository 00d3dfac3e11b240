/*
 * Pairs an integer label id with a nullable label name.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AiTag(
    val labelId: Int,
    val labelName: String?
): Serializable
