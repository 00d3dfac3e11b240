/*
 * Groups video edit settings with defaults, so a caller names only the options it changes, through
 * named arguments or copy.
 */
package com.pribevia.haoying.main.bean

import android.graphics.Rect

data class EditProperty(
    val voiceActorId: String = "BV411_streaming",
    val resolution: Int = 720,
    val removeOriginSubtitle: Boolean = false,
    val originSubtitleArea: Rect = Rect(),
    val addNewSubtitle: Boolean = false,
    val showNewSubtitleBackground: Boolean = false,
    val deweightId: String? = null,
    val trimNoChat: Boolean = false,
)
