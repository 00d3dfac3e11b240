/*
 * Pairs a material's title with its cover, both held as plain strings.
 */
package com.calvirix.imagetransvideo.bean

data class MaterialItem(
    val title: String,
    val cover: String
)
