/*
 * Serializable wrapper that carries a caption style into the property dialog's arguments.
 */
package com.calvirix.caption_property

import java.io.Serializable

data class CaptionProperty(
          val style: CaptionStyle,
) : Serializable
