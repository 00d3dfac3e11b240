/*
 * Pairs a time string with text; only text can be changed, and the pair is Serializable.
 */
package com.calvirix.digital_human.bean

import java.io.Serializable

data class SubtitleItem(
    val time: String,
    var text: String
): Serializable
