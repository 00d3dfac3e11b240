/*
 * Holds one caption style choice: an id used for selection, a label and a drawable image.
 */
package com.calvirix.video_recreation.bean

import androidx.annotation.DrawableRes

data class CaptionStyleItem(
    val id: String,
    val title: String,
    @param:DrawableRes val imageResId : Int
)
