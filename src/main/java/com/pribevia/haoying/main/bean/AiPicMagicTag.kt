/*
 * Serializable tag pairing Chinese and English prompt text with an id, scene, status and two type
 * labels.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * Only isSelected is mutable; it starts false and carries selection state.
 */
data class AiPicMagicTag(
    val chinesePrompt: String,
    val englishPrompt: String,
    val id: Int,
    val promptUrl: String,
    val scene: Int,
    val status: Int,
    val type1: String,
    val type2: String,
    var isSelected:Boolean = false,
) : Serializable
