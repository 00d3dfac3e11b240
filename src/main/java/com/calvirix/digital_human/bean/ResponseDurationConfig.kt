/*
 * Holds two Int limits for digital-human output: maximum duration and maximum character count.
 */
package com.calvirix.digital_human.bean

data class ResponseDurationConfig(
    val digitalHumanMaxDuration:Int,
    val digitalHumanMaxCharCount:Int
)
