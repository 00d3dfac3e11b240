/*
 * Holds two constant string keys naming the Wx login and Wx pay events.
 */
package com.calvirix.account

object WxEventKey {
    const val WX_LOGIN_EVENT = "wxLoginEvent"
    const val WX_PAY_EVENT = "wxPayEvent"
}
