/*
 * Upload credentials with key, token and prefix, all nullable and Serializable.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class ResponseUploadToken(
    var key: String? = null,
    var token: String? = null,
    var prefix: String? = null
) : Serializable
