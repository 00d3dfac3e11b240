/*
 * Carries the user's recreation choices: duplication ids, caption and dubbing settings, and a
 * subtitle area rectangle.
 */
package com.calvirix.video_recreation.bean

import android.graphics.Rect

data class RecreationConfig(
    val singleDupId: String?,
    val multiDupIds: List<String>,
    val showCaption : Boolean,
    val captionStyle : String,
    val enableDub: Boolean,
    val dubVoiceActor: String,
    val deSubtitleArea: Rect,
    @Deprecated("仅使用本地缓存，不再使用云存储")
    val originVideo: String?
)
