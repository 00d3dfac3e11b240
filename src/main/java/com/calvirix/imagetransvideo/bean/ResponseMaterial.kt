/*
 * Holds a material's title, prompt text and image, each as a non-null string.
 */
package com.calvirix.imagetransvideo.bean

data class ResponseMaterial(
    val title: String,
    val prompt: String,
    val image: String
)
