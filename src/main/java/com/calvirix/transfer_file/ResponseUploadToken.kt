/*
 * Holds the key, token and prefix returned for an upload.
 */
package com.calvirix.transfer_file

import java.io.Serializable

data class ResponseUploadToken(
    var key:String? = null,
    var token:String? = null,
    var prefix:String? = null,
): Serializable
