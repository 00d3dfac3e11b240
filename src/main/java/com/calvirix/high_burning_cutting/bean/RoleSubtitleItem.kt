/*
 * Links one role's editable caption text and checked flag to its Meicam video clip, audio clip,
 * timeline captions and fixed trim-out points; only content and checked can change after
 * construction.
 */
package com.calvirix.high_burning_cutting.bean

import com.meicam.sdk.NvsAudioClip
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsVideoClip

data class RoleSubtitleItem(
    val role: Int,
    var content: String,
    var checked: Boolean,
    val clip: NvsVideoClip,
    val audioClip: NvsAudioClip,
    val captionList: MutableList<NvsTimelineCaption>,
    val trimOut: Long,
    val audioTrimOut: Long
)
