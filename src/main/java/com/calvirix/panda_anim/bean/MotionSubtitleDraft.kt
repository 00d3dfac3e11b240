/*
 * Holds a timed text span; its two ids and asset directory can be reassigned.
 */
package com.calvirix.panda_anim.bean

data class MotionSubtitleDraft(
    val begin: Long,
    val end: Long,
    val text: String,
    val roleId: String,
    var movingId: String,
    var staticId: String,
    var assetDir: String = ""
)
