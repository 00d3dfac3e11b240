/*
 * Runs an Alipay payment for an order and reports the outcome through one callback. The SDK call
 * runs off the main thread, then the returned resultStatus is mapped to success, cancel or failure
 * on the main thread.
 */
package com.calvirix.pay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.pay.bean.OrderBeanRESP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPayTool: PayTool {

    override fun pay(
        activity: FragmentActivity?,
        orderBean: OrderBeanRESP,
        callback: (PayResult) -> Unit
    ) {
        // With neither a passed activity nor a top activity, the callback gets a failure at once
        // and no coroutine is launched.
        val ac = activity ?: ActivityStack.topActivity ?: return callback(PayResult.onFail("支付失败，请稍后重试"))
        GlobalScope.launch(Dispatchers.Main) {
            // payV2 blocks, so it runs on the IO dispatcher, while the callback still fires on
            // Main.
            val map = withContext(Dispatchers.IO) {
                val alipay = PayTask(ac)
                alipay.payV2(orderBean.orderStr, true)
            }

            val memo = map["memo"]
            val resultStatus = map["resultStatus"]
            val result = map["result"]
            // Any other status, including a missing one, is treated as failure with the memo text.
            when (resultStatus) {
                "9000" -> {
                    // 支付成功
                    callback(PayResult.onSuccess(result, "alipay"))
                }
                "6001" -> {
                    // 支付取消
                    callback(PayResult.onCancel())
                }
                "8000" -> {
                    // 支付结果确认中
                    delay(1500)
                    // The pending status is reported as success after a 1.5-second pause, without
                    // querying again.
                    callback(PayResult.onSuccess(result, "alipay"))
                }

                else -> {
                    // 支付失败
                    callback(PayResult.onFail(memo ?: "支付失败，请稍后重试"))
                }
            }
        }
    }

}
