/*
 * Wraps one page of results with status fields; isSuccess is true only when code is "10000".
 */
package com.calvirix.voice_actor_selector

data class BaseResponse<T>(
    var data: PageBean<T>?,
    var code: String="",
    var msg: String="",
    var timestamp: String="",
) {
    fun isSuccess(): Boolean {
        return "10000"==code
    }
}
