/*
 * Exposes payment operations through callbacks. Each request runs through payApi, which gets an
 * onError lambda that reports null or a failure result and a call lambda that performs the request
 * and hands its data to the callback. WeChat and Alipay payments first create an order with the
 * chosen payType. Only when the response code is "10000" and data is present is that data passed
 * to the matching pay tool; otherwise the server message or a default text goes back as a failure.
 * The dialog path instead stores the callback in VipPaymentDialog's shared payCallback and adds
 * the dialog to the top activity.
 */
package com.calvirix.pay

import android.os.Bundle
import com.blankj.utilcode.util.MetaDataUtils
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.common.provider.pay.ProductListBean
import com.calvirix.common.provider.pay.ProductTagListBean
import com.calvirix.pay.api.payApi
import com.calvirix.pay.ui.VipPaymentDialog

/**
 * 描述：支付相关操作
 */
class PayProviderImpl : PayProvider {

    /**
     * The response data is returned unchanged, so a null data field and a request error both reach
     * the callback as null.
     */
    override fun getDistributionProductList(
        userId: Int,
        inviteCode: String,
        callback: (List<ProductListBean>?) -> Unit,
    ) {
        payApi(
            onError = { callback(null) },
            call = {
                callback(getDistributionProductList(userId, inviteCode).data)
            },
        )
    }

    override fun getProductListByType(
        type: Int,
        goodsType: Int,
        callback: (List<ProductListBean>?) -> Unit,
    ) {
        payApi(
            onError = { callback(null) },
            call = {
                val packageFlag = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
                callback(getProductList(type, goodsType,
                    if (packageFlag == "douyin") 1 else 0).data?.list)
            },
        )
    }

    override fun getProductTagList(callback: (List<ProductTagListBean>?) -> Unit) {
        // A null data or list field and a request error both give the callback null.
        payApi(
            onError = { callback(null) },
            call = {
                callback(getProductTagList().data?.list)
            },
        )
    }

    override fun wechatPay(
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        callback: (PayResult) -> Unit,
    ) {
        // Order-creation errors arrive as onFail with the exception message, or with an empty
        // string when the exception has none.
        payApi(
            onError = { callback(PayResult.onFail(it.message ?: "")) },
            call = {
                val createOrderResult = createOrder(JsonBody().apply {
                    putParam("productId", productId)
                    putParam("orderType", 0)
                    putParam("payType", "weixin")
                    putParam("inviteCode", code)
                })
                val createOrderData = createOrderResult.data
                if (createOrderResult.code == "10000" && createOrderData != null) {
                    WeChatPayTool().pay(null, createOrderData, callback)
                } else {
                    // takeUnless turns both a null and an empty server message into the default
                    // "order creation failed" text.
                    callback(PayResult.onFail(createOrderResult.message.takeUnless { it.isNullOrEmpty() }
                        ?: "创建订单失败"))
                }
            },
        )
    }

    override fun aliPay(
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        callback: (PayResult) -> Unit,
    ) {
        // The flow is the same as wechatPay, except that payType is alipay and AliPayTool carries
        // out the payment.
        payApi(
            onError = { callback(PayResult.onFail(it.message ?: "")) },
            call = {
                val createOrderResult = createOrder(JsonBody().apply {
                    putParam("productId", productId)
                    putParam("orderType", 0)
                    putParam("payType", "alipay")
                    putParam("inviteCode", code)
                })
                val createOrderData = createOrderResult.data
                if (createOrderResult.code == "10000" && createOrderData != null) {
                    AliPayTool().pay(null, createOrderData, callback)
                } else {
                    callback(PayResult.onFail(createOrderResult.message.takeUnless { it.isNullOrEmpty() }
                        ?: "创建订单失败"))
                }
            },
        )
    }

    override fun showPaymentDialog(
        productId: String,
        price: Float,
        userId: String,
        code: String?,
        autorenewal: Boolean,
        callback: (PayResult) -> Unit,
    ) {
        // With no top activity the method returns without showing anything and never invokes
        // callback.
        val topActivity = ActivityStack.topActivity ?: return
        val dialogFragment = VipPaymentDialog().apply {
            arguments = Bundle().apply {
                putString("productId", productId)
                putFloat("price", price)
                putString("code", code)
                putBoolean("autorenewal", autorenewal)
            }
        }
        // The wrapper clears the shared field after its first result, so each stored callback
        // fires at most once. It is set before the duplicate check, so a call made while a dialog
        // is already showing redirects that dialog's result to this newer callback.
        VipPaymentDialog.payCallback = {
            callback(it)
            VipPaymentDialog.payCallback = null
        }
        topActivity.supportFragmentManager.apply {
            // The tag is the class's simple name, the same tag passed to add below, which is how a
            // repeated call finds the dialog already attached.
            val shownFragment = findFragmentByTag(dialogFragment::class.java.simpleName)
            if (shownFragment is VipPaymentDialog) {
                // The payment dialog is already showing; nothing to add.
            } else {
                // commitAllowingStateLoss lets the add run even after the activity has saved its
                // state, though the transaction may then be dropped when that state is restored.
                beginTransaction()
                    .setCustomAnimations(
                        com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                        com.calvirix.common.R.anim.common_anim_translate_bottom_out
                    )
                    .add(dialogFragment, dialogFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }
}
