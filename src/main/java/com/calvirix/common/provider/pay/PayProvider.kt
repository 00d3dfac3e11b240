/*
 * Declares callback-based product and payment calls: product lists by type, by user and invite
 * code, and by tag. WeChat, Alipay or payment-dialog purchases each report a PayResult.
 */
package com.calvirix.common.provider.pay

import com.calvirix.architecture.provider.ModuleProvider

interface PayProvider : ModuleProvider {
    fun getProductListByType(type: Int, goodsType: Int, callback: (List<ProductListBean>?) -> Unit)

    fun getDistributionProductList(userId: Int, inviteCode: String, callback: (List<ProductListBean>?) -> Unit)

    fun getProductTagList(callback: (List<ProductTagListBean>?) -> Unit)

    fun wechatPay(productId: String, price: Float, userId: String, code: String?, callback: (PayResult) -> Unit)

    fun aliPay(productId: String, price: Float, userId: String, code: String?, callback: (PayResult) -> Unit)

    /**
     * autorenewal is passed only here, not to the direct WeChat or Alipay calls.
     */
    fun showPaymentDialog(productId: String, price: Float, userId: String, code: String?, autorenewal: Boolean, callback: (PayResult) -> Unit)
}
