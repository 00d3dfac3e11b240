/*
 * Merged result from mergeAiAccountDisplay; a field stays null when no detail item supplied a
 * non-blank value.
 */
package com.pribevia.haoying.main.bean

data class AiAccountDisplay(
    val avatarUrl: String?,
    val backgroundUrl: String?,
    val nickname: String?,
    val bio: String?
)
