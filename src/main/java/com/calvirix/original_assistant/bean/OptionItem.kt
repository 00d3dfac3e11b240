/*
 * Option shown by both adapters; MultiOptionAdapter flips isSelected on tap, while OptionAdapter
 * ignores it.
 */
package com.calvirix.original_assistant.bean

import androidx.annotation.DrawableRes

data class OptionItem(
    val id: String,
    val title: String,
    @DrawableRes val coverId: Int,
    var isSelected: Boolean = false
)
