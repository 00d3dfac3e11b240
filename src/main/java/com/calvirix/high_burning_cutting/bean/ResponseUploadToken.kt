/*
 * Every field is nullable and defaults to null, so no arguments are needed, and Serializable lets
 * instances be passed in serialized form.
 */
package com.calvirix.high_burning_cutting.bean

import java.io.Serializable

data class ResponseUploadToken(
    var key: String? = null,
    var token: String? = null,
    var prefix: String? = null
) : Serializable
