/*
 * Describes one voice actor from the list response, plus a selection flag that is set locally.
 */
package com.calvirix.voice_actor_selector

/**
 * 角色音色列表响应
 *
 */
data class ResponseVoiceActor(
    val audioUrl: String,
    val avatarUrl: String,
    val id: Int,
    val sex: Int,
    val subtitle: String?,
    val title: String,
    val voiceName: String,

    //额外的属性，用来标识是否接选中
    var isSelected: Boolean = false,
) {
    /**
     * Any sex value other than 0 maps to 女.
     */
    val sexFormat: String
        get() = if (sex == 0) "男" else "女"
}
