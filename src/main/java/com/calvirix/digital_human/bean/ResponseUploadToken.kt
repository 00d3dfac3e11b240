package com.calvirix.digital_human.bean

import java.io.Serializable

/**
 * 上传token
 */
data class ResponseUploadToken(
    var key: String? = null,
    var token: String? = null,
    var prefix: String? = null
) : Serializable
