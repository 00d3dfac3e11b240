/*
 * Serializable upload key, token and prefix, each nullable and defaulting to null.
 */
package com.calvirix.panda_anim.bean

import java.io.Serializable

data class ResponseUploadToken(
    var key: String? = null,
    var token: String? = null,
    var prefix: String? = null,
) : Serializable
