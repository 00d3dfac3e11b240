/*
 * Links a motion subtitle draft and moving flag to its timeline animated sticker, which stays
 * reassignable.
 */
package com.calvirix.panda_anim.bean

import com.meicam.sdk.NvsTimelineAnimatedSticker

data class RoleStickerInfo(
    val motionSubtitleDraft: MotionSubtitleDraft,
    val moving: Boolean,
    var sticker: NvsTimelineAnimatedSticker,
)
