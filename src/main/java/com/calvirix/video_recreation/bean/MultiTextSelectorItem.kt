/*
 * One checkbox option whose selected flag is changed in place when the user toggles it.
 */
package com.calvirix.video_recreation.bean

data class MultiTextSelectorItem(
    val text: String,
    var selected: Boolean = false
)
