/*
 * Wraps a CaptionStyle so caption settings can be passed as one Serializable value.
 */
package com.calvirix.digital_human.bean

import java.io.Serializable

data class CaptionProperty(
    val style: CaptionStyle
):Serializable
