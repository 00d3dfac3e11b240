/*
 * Outcome of a storyboard compose: a success flag, plus optional error message and code.
 */
package com.pribevia.haoying.main.compose

data class StoryboardMeisheComposeResult(
    val success: Boolean,
    val errorMessage: String = "",
    val errorCode: Int = 0,
)
