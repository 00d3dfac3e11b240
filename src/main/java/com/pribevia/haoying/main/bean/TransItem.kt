/*
 * Pairs an id and name with a drawable resource id for the cover image.
 */
package com.pribevia.haoying.main.bean

import androidx.annotation.DrawableRes

data class TransItem(
    val id: String,
    val name: String,
    @DrawableRes
    val coverId: Int
)
