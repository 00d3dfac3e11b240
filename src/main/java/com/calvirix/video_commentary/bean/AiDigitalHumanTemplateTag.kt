/*
 * Serializable-only tag record holding an Int enable, an order index and a nullable title.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AiDigitalHumanTemplateTag(
    val id: Int,
    val enable: Int,
    val orderIndex: Int,
    val title: String?,
):Serializable
