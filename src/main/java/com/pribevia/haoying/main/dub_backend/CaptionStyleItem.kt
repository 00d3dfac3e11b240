/*
 * One caption style choice: its id, its display title and its drawable.
 */
package com.pribevia.haoying.main.dub_backend

import androidx.annotation.DrawableRes

data class CaptionStyleItem(
    val id: String,
    val title: String,
    @DrawableRes val imageResId: Int,
)
