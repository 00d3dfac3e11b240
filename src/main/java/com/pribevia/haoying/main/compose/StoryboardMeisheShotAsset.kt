/*
 * One indexed shot's inputs: nullable video and image paths, plus audio, subtitle and duration.
 */
package com.pribevia.haoying.main.compose

data class StoryboardMeisheShotAsset(
    val index: Int,
    val videoPath: String?,
    val imagePath: String?,
    val audioPath: String,
    val subtitle: String,
    val durationSec: Float,
)
