/*
 * Holds one parsed API response whose payload is a list, reading the text from "msg" or "message".
 */
package com.pribevia.haoying.main.bean

import com.google.gson.annotations.SerializedName

/**
 *  请求数据的json结构
 */
data class AIListBean<T>(
    var data: ArrayList<T>?,
    var code: String="",
    @SerializedName(value = "msg", alternate = ["message"])
    var msg: String="",
    var timestamp: String=""
) {

    /**
     * 接口返回的code是否表示成功
     */
    fun isSucess(): Boolean {
        // Success needs code to equal "10000" exactly, and the list may still be null when it
        // does.
        return "10000" == code
    }
}
