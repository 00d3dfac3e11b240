package com.calvirix.video_commentary.bean

/**
 * data is nullable, so a null list and an empty list can both arrive.
 */
data class AIListBean<T>(
    var data: ArrayList<T>?,
    var code: String = "",
    var msg: String = "",
    var timestamp: String = ""
) {
    // The server reports success with code "10000"
    fun isSucess(): Boolean {
        return "10000" == code
    }
}
