/*
 * Holds one parsed API response around a single payload, reading the text from either "msg" or
 * "message", and checks whether the status code means success.
 */
package com.pribevia.haoying.main.bean

import com.google.gson.annotations.SerializedName

/**
 *  请求数据的json结构
 */
data class AIBaseBean<T>(
    var data: T?,
    var code: String="",
    @SerializedName(value = "msg", alternate = ["message"])
    var msg: String="",
    var timestamp: String="",

) {

    /**
     * 接口返回的code是否表示成功
     */
    fun isSucess(): Boolean {
        // Only the exact code "10000" counts as success, so the default empty code does not.
        return "10000" == code
    }
}
