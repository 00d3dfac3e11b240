/*
 * Holds an upload key, token and prefix, each nullable and defaulting to null.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class ResponseUploadToken(
    var key: String? = null,
    var token: String? = null,
    var prefix: String? = null
) : Serializable
