/*
 * Serializable, immutable pair of a key string and a url string.
 */
package com.calvirix.digital_human.bean

import java.io.Serializable

data class UploadResult(
    val key: String,
    val url: String
): Serializable
