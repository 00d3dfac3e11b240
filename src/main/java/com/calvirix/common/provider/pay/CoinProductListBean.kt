/*
 * Parcelable coin recharge product, so it can be put in a Bundle or Intent. Every field is a
 * nullable String that defaults to empty.
 */
package com.calvirix.common.provider.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinProductListBean(
    val amount: String? = "",
    val currency: String? = "",
    val desc: String? = "",
    val desc2: String? = "",
    val id: String? = "",
    val price: String? = "",
    val price_o: String? = "",
    val product_id: String? = "",
    val product_id_google: String? = "",
    val promotion_desc: String? = "",
    val title: String? = "",
    val type: String? = ""
):Parcelable
