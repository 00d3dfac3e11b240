/*
 * Generic response wrapper whose success is decided by code "10000"; message is also read from
 * "msg".
 */
package com.calvirix.common.bean

import com.google.gson.annotations.SerializedName

data class BaseBean<T>(
    var data: T?,
    var code: String = "",
    @SerializedName(value = "message", alternate = ["msg"])
    var message: String? = "",
    var status: String = "",
    var version: Int = 0
) {
    fun isSuccess() = code == "10000"
}
