/*
 * Wraps a single string value under the field name data.
 */
package com.calvirix.video_commentary.bean

data class AiStringData(
    val data: String
)
