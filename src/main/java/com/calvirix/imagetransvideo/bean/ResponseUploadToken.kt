/*
 * Serializable upload token plus the URL prefix joined to stored keys.
 */
package com.calvirix.imagetransvideo.bean

import java.io.Serializable

data class ResponseUploadToken(
    var key: String? = null,

    var token: String? = null,

    var prefix : String? = null
) :Serializable
