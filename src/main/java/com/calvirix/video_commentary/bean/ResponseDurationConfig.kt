/*
 * Wraps a single non-null integer setting, shortPlayDuration, and nothing else.
 */
package com.calvirix.video_commentary.bean

data class ResponseDurationConfig(
        val shortPlayDuration: Int
)
