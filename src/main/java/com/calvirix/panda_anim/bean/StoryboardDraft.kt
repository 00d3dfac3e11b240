/*
 * Groups one SceneDraft with mutable lists of RoleDraft and MotionSubtitleDraft entries.
 */
package com.calvirix.panda_anim.bean

data class StoryboardDraft(
    val scene: SceneDraft, val roleList: MutableList<RoleDraft>,
    val motionSubtitle: MutableList<MotionSubtitleDraft>
)
