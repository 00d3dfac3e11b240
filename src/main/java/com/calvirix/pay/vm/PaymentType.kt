package com.calvirix.pay.vm

/**
 * 支付方式
 */
enum class PaymentType {
    /**
     * 支付宝支付
     */
    AliPay,

    /**
     * 微信支付
     */
    WeChatPay
}
