/*
 * Mutable render settings with defaults: 9:16 aspect, 480p, five seconds, audio on.
 */
package com.pribevia.haoying.main.bean

data class AiTextToVideoRenderParams(
    var aspectRatio:String = "9:16",
    var resolution:String = "480p",
    var durationSec:Int = 5,
    var audioEnabled:Boolean = true,
)
