/*
 * Holds one voice actor entry with its media links, names and a mutable isSelected flag.
 */
package com.calvirix.digital_human.bean

data class ResponseVoiceActor(
    val audioUrl: String,
    val avatarUrl: String,
    val id: Int,
    val sex: Int,
    val subtitle: String?,
    val title: String,
    val voiceName: String,
    var isSelected: Boolean = false
) {
    /**
     * Only sex 0 yields "男"; every other value maps to "女".
     */
    fun getSexFormat(): String {
        return if (sex == 0) "男" else "女"
    }
}
