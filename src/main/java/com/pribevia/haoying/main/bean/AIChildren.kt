/*
 * Holds one selectable option: its preview image, title, value and whether it is selected.
 */
package com.pribevia.haoying.main.bean

data class AIChildren(
    val preImg: String,
    val title: String,
    val value: String,
    var isSelected: Boolean = false
)
