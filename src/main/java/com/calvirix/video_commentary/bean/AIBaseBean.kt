package com.calvirix.video_commentary.bean

/**
 * data is nullable and may be null even when isSucess() returns true.
 */
data class AIBaseBean<T>(
    var data: T?,
    var code: String = "",
    var msg: String = "",
    var timestamp: String = ""
) {
    // The server reports success with code "10000"
    fun isSucess(): Boolean {
        return "10000" == code
    }
}
