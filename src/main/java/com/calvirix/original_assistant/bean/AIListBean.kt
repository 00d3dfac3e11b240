/*
 * Same wrapper shape for list payloads; data may be null, and success requires code "10000".
 */
package com.calvirix.original_assistant.bean

data class AIListBean<T>(
    var data: ArrayList<T>?,
    var code: String = "",
    var msg: String = "",
    var timestamp: String = "",
) {
    fun isSucess(): Boolean = code == "10000"
}
