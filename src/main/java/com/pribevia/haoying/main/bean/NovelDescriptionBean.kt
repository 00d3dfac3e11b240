/*
 * Holds novel text with left and right role names, Serializable as a whole.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class NovelDescriptionBean(
    val content: String,
    val description: String,
    val leftRole: String,
    val rightRole: String,
) : Serializable
