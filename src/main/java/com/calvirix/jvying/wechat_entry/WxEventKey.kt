/*
 * Names the LiveEventBus channels for WeChat login and payment results.
 */
package com.calvirix.jvying.wechat_entry

object WxEventKey {
    const val WX_LOGIN_EVENT = "wxLoginEvent"
    const val WX_PAY_EVENT = "wxPayEvent"
}
