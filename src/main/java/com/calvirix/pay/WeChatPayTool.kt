/*
 * Starts a WeChat payment for an order and reports the outcome through a callback. The WeChat API
 * handle and the entry provider that relays WeChat responses are both resolved lazily on first
 * use. pay checks that the WeChat app is installed, sends a PayReq filled from the order, then
 * listens once on the provider's pay event and turns the response code into a PayResult.
 */
package com.calvirix.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.calvirix.architecture.base.application
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.common.provider.wechat_entry.WeChatEntryProvider
import com.calvirix.pay.bean.OrderBeanRESP
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatPayTool :PayTool {

    private val entryProviderLazy = ModuleProviderLazy(WeChatEntryProvider::class.java)

    /**
     * Building the handle also registers the app id, so registration happens once, on first
     * access.
     */
    private val wxApiLazy = lazy {
        val api: IWXAPI = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        api
    }

    private val wxApi by wxApiLazy


    private val entryProvider by entryProviderLazy

    override fun pay(activity: FragmentActivity?, orderBean: OrderBeanRESP, callback: (PayResult) -> Unit) {
        if (!wxApi.isWXAppInstalled) {
            callback(PayResult.onFail("未安装微信APP"))
            return
        }

        PayReq().apply {
            this.appId = orderBean.appid
            this.partnerId = orderBean.partnerId
            this.prepayId = orderBean.prepayId
            this.packageValue = "Sign=WXPay"
            this.nonceStr = orderBean.nonceStr
            this.timeStamp = orderBean.timestamp
            this.sign = orderBean.sign
        }.apply {
            wxApi.sendReq(this)
        }

        // The observer removes itself on its first response, so each pay call reports one result.
        entryProvider.getPayEvent<BaseResp>().observeForever(object : Observer<BaseResp> {
            override fun onChanged(t: BaseResp) {
                entryProvider.getPayEvent<BaseResp>().removeObserver(this)
                // 0 gives success tagged "wechat", -2 gives cancel, and any other code gives a
                // failure carrying errStr, or a fixed message when errStr is null.
                when (t.errCode) {
                    0 -> {
                        callback.invoke(PayResult.onSuccess(t, "wechat"))
                    }
                    -2 -> {
                        callback.invoke(PayResult.onCancel())
                    }
                    else -> {
                        callback.invoke(PayResult.onFail(t.errStr ?: "未知错误"))
                    }
                }
            }

        })
    }

}
