/*
 * Holds one parsed API response whose payload is a PageListBean page of items, reading the text
 * from "msg" or "message".
 */
package com.pribevia.haoying.main.bean

import com.google.gson.annotations.SerializedName

/**
 *  请求数据的json结构
 */
data class AIPageListBean<T>(
    var data: PageListBean<T>?,
    var code: String="",
    @SerializedName(value = "msg", alternate = ["message"])
    var msg: String="",
    var timestamp: String=""
) {

    /**
     * 接口返回的code是否表示成功
     */
    fun isSuccess(): Boolean {
        // Putting the literal first keeps the comparison exact, so only "10000" counts as success.
        return "10000" == code
    }
}
