/*
 * Describes a voice role for selection; only isSelected can change after construction.
 */
package com.calvirix.video_commentary.bean

data class NovelVoiceRoleBean(
    val audioUrl: String,
    val avatarUrl: String,
    val id: Int,
    val sex: Int,
    val subtitle: String?,
    val title: String,
    val voiceName: String,
    var isSelected: Boolean = false
) {
    fun getName(): String {
        // Any sex other than 0 gives 女, so title "A", sex 1, subtitle "B" yields "A-女-B".
        var name = title + if (sex == 0) "-男" else "-女"
        if (!subtitle.isNullOrEmpty()) {
            name += "-$subtitle"
        }
        return name
    }
}
