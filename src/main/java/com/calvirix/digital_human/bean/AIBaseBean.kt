/*
 * Generic response wrapper whose isSucess is true only when code equals "10000".
 */
package com.calvirix.digital_human.bean

data class AIBaseBean<T>(
    var data: T?,
    var code: String = "",
    var msg: String = "",
    var timestamp: String = "",
) {
    val isSucess: Boolean
        get() = "10000" == code
}
