package com.calvirix.common.config

import com.blankj.utilcode.util.Utils
import com.calvirix.common.R

/**
 * Product switches. Each flag is a bool resource (values/common.xml), so a product variant
 * changes them by overriding the resource, not the code.
 */
object ProductConfig {

    private fun flag(id: Int) = Utils.getApp().resources.getBoolean(id)

    /** Privacy consent, agreement check boxes and filing pages. */
    fun isComplianceEnabled() = flag(R.bool.product_compliance_enabled)

    /** False hides and blocks the VIP and coin purchase pages. */
    fun isPaymentEnabled() = flag(R.bool.product_payment_enabled)

    fun isWechatLoginEnabled() = flag(R.bool.product_wechat_login_enabled)

    fun isQqLoginEnabled() = flag(R.bool.product_qq_login_enabled)

    fun isVipPurchaseOptionsEnabled() = flag(R.bool.product_vip_purchase_options_enabled)

    fun isKwjjHomeEnabled() = flag(R.bool.product_kwjj_home_enabled)

    fun isKwjjWorksEnabled() = flag(R.bool.product_kwjj_works_enabled)

    fun isLegacyAiTweetDramaEnabled() = flag(R.bool.product_legacy_ai_tweet_drama_enabled)

    fun isOneClickFilmEnabled() = flag(R.bool.product_one_click_film_enabled)

    fun isAiDramaEnabled() = flag(R.bool.product_ai_drama_enabled)
}
