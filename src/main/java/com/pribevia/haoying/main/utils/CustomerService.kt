/*
 * Opens a WeChat mini program page. It creates a WeChat API client for the app ID and sends a
 * launch request for a fixed page path.
 */
package com.pribevia.haoying.main.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object CustomerService {

    fun jump2WechatCustomerService(context: Context) {
        val appId = "YOUR_WECHAT_APP_ID"
        val originId = "YOUR_MINI_PROGRAM_ORIGINAL_ID"

        WXAPIFactory.createWXAPI(context, appId).run {

            WXLaunchMiniProgram.Req().apply {
                userName = originId
                path = "pages/addWechat/addWechat"
                // 0 is the WeChat SDK's release mini program type.
                miniprogramType = 0
            }.run {
                sendReq(this)
            }
        }
    }

}
