/*
 * Serializable pair of key and url strings, both fixed once constructed.
 */
package com.calvirix.panda_anim.bean

import java.io.Serializable

data class UploadResult(
    val key: String,
    val url: String
) : Serializable
