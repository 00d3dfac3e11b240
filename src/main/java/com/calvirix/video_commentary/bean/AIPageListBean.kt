package com.calvirix.video_commentary.bean

data class AIPageListBean<T>(
    var data: PageListBean<T>?,
    var code: String = "",
    var msg: String = "",
    var timestamp: String = ""
) {
    // The server reports success with code "10000"
    fun isSuccess(): Boolean {
        // Spelled isSuccess here, unlike isSucess on AIBaseBean and AIListBean.
        return "10000" == code
    }
}
