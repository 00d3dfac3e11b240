/*
 * Describes a voice role with a mutable selection flag and derives a display name from title, sex
 * and subtitle.
 */
package com.pribevia.haoying.main.bean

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
    val name : String
        get() {
            var name = title
            // Sex 0 gives "-男" and any other value "-女"; title "A", sex 1, subtitle "B" yields
            // "A-女-B".
            name += if (sex == 0) {
                "-男"
            } else {
                "-女"
            }
            // A null or empty subtitle adds no suffix.
            if (!subtitle.isNullOrEmpty()){
                name+="-$subtitle"
            }
            return name
        }
}
