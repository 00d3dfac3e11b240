/*
 * Models a payment outcome as success with a typed result and pay type, failure with a message, or
 * cancellation.
 */
package com.calvirix.common.provider.pay

sealed class PayResult() {
    companion object {
        fun onFail(msg: String) = Fail(msg)
        fun onCancel() = Cancel
        fun <T> onSuccess(result: T, type: String) = Success(result, type)
    }

    class Success<T>(val result: T, val payType: String) : PayResult()
    class Fail(val msg: String) : PayResult()
    object Cancel : PayResult()
}
