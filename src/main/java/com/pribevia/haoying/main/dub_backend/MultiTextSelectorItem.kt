/*
 * Holds one checkbox option whose selected flag the adapter mutates.
 */
package com.pribevia.haoying.main.dub_backend

data class MultiTextSelectorItem(
    val id: String,
    val text: String,
    var selected: Boolean = false
)
