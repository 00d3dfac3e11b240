/*
 * Defines a callback-based payment tool and a default suspending wrapper around it.
 */
package com.calvirix.pay

import androidx.fragment.app.FragmentActivity
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.pay.bean.OrderBeanRESP
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface PayTool {
    fun pay(
        activity: FragmentActivity? = null,
        orderBean: OrderBeanRESP,
        callback: (PayResult) -> Unit
    )

    suspend fun suspendPay(
        activity: FragmentActivity?,
        orderBean: OrderBeanRESP,
    ): PayResult = suspendCoroutine { continuation ->
        pay(activity, orderBean) {
            // pay must call the callback exactly once: if it never does, the coroutine stays
            // suspended, and a second call makes resume throw IllegalStateException.
            continuation.resume(it)
        }
    }

}
