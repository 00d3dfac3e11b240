/*
 * Receives WeChat payment callbacks. onCreate hands the intent to the stored IWXAPI, and onResp
 * forwards only pay responses to the pay event channel.
 */
package com.calvirix.jvying.wxapi

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvirix.account.WxEventKey
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        // Other response types are dropped without being posted, but the activity finishes in
        // every case.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveEventBus.get<BaseResp>(WxEventKey.WX_PAY_EVENT).post(baseResp)
        }
        finish()
    }

    /**
     * Requests from WeChat are not handled here.
     */
    override fun onReq(baseReq: BaseReq) {}
}
