/*
 * Implements the coin payment provider: a recharge asks the user for a payment method, creates a
 * coin order on the server for that channel, then passes the order to the matching pay tool and
 * returns its result. The other members show the coin recharge dialog, open the wallet screen from
 * the top activity and fetch the coin product list.
 */
package com.calvirix.pay

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.calvirix.architecture.base.VMEvent
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.EmptyException
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.provider.pay.CoinPayProvider
import com.calvirix.common.provider.pay.CoinProductListBean
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.pay.ui.CoinRechargeDialog
import com.calvirix.pay.ui.PaymentDialog
import com.calvirix.pay.ui.WalletActivity
import com.calvirix.pay.vm.PaymentType

class CoinPayProviderImpl : CoinPayProvider {
    override suspend fun coinRecharge(
        activity: FragmentActivity?,
        coinProduct: CoinProductListBean
    ): PayResult {
        // Any result other than the two pay types, such as dismissing the dialog, ends as a cancel
        // result and creates no order.
        when (PaymentDialog.startAndWait(
            activity
        )) {
            PaymentType.AliPay -> {
                val resp =
                    suspendPayApi {
                        // A null product id is sent as an empty string, and the second argument
                        // selects the channel: 0 here and 1 for WeChat Pay.
                        createCoinOrder(coinProduct.id ?: "", 0).data
                    }
                if (resp == null) {
                    return PayResult.onFail("创建订单失败")
                } else {
                    return AliPayTool().suspendPay(activity, resp)
                }
            }

            PaymentType.WeChatPay -> {
                val resp =
                    suspendPayApi {
                        createCoinOrder(coinProduct.id ?: "", 1).data
                    }
                if (resp == null) {
                    return PayResult.onFail("创建订单失败")
                } else {
                    return WeChatPayTool().suspendPay(activity, resp)
                }
            }

            else -> return PayResult.onCancel()
        }
    }

    override suspend fun payByCoin(
        activity: Activity?,
        loadingEvent: MutableLiveData<VMEvent<*>>?
    ): Result<Boolean> {
        // loadingEvent is not used, and whatever the dialog returns is wrapped as a success.
        val result = CoinRechargeDialog.showAndWait(activity)
        return Result.success(result)
    }

    override fun toWallet(ext: Bundle?) {
        // When there is no top activity, the call does nothing.
        ActivityStack.topActivity?.toActivity(WalletActivity::class.java, ext)
    }

    override suspend fun getCoinProductList(): ArrayList<CoinProductListBean> {
        return suspendPayApi {
            val product = getCoinProductList().data?.list
            if (product == null) throw EmptyException()
            product
        }
    }

    override fun init(context: Context) {
        super.init(context)
    }
}
