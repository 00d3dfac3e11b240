/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to an IWXAPI, which calls
 * back into this activity. onResp posts every response, of any type, to the login channel and
 * closes the screen.
 */
package com.calvirix.jvying.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvirix.account.WxEventKey
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        const val TAG = "WXEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate() ")
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent dispatches to onReq or onResp on this activity.
        wxapi?.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        Log.e(TAG, "onResp() resp: $baseResp")
        LiveEventBus.get<BaseResp>(WxEventKey.WX_LOGIN_EVENT).post(baseResp)
        finish()
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(baseReq: BaseReq) {}
}
