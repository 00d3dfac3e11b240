/*
 * Mutable task request with model, screen size, caption and voice settings, text segments and
 * nullable roles; speed defaults to 1f and isMidjourney to false.
 */
package com.pribevia.haoying.main.bean

import java.util.ArrayList

data class CreateNovelTaskRequest(
    var name: String,
    var modelId: Int,
    var screenScale: String,
    var width: Int,
    var height: Int,
    var showCaption: Boolean,
    var voice: String,
    var voiceName: String,
    var speed: Float = 1f,
    var segments: ArrayList<String>,
    var roles: ArrayList<AiNovelV2RoleBean>?,
    val isMidjourney: Boolean = false
)
