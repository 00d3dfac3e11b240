/*
 * Serializable pair of a style value and its title text.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class Style(
    val style: String,
    val title: String,
):Serializable
