/*
 * Paged response wrapper whose isSuccess is true only when code equals "10000".
 */
package com.calvirix.digital_human.bean

data class BaseResponse<T>(
    var data: PageBean<T>?,
    var code: String = "",
    var msg: String = "",
    var timestamp: String = "",
) {
    val isSuccess: Boolean
        get() = "10000" == code
}
