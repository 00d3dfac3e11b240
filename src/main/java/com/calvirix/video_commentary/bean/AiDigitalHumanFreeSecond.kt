/*
 * Wraps a single seconds count in a Serializable data class.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AiDigitalHumanFreeSecond(
    val seconds: Int
) : Serializable
