/*
 * Parcelable order response holding an order number, an order string and signing fields, each
 * nullable and defaulting to an empty string.
 */
package com.calvirix.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderBeanRESP(
        val orderNo: String? = "",
        val orderStr: String? = "",
        val appid: String? = "",
        val partnerId: String? = "",
        val timestamp: String? = "",
        val prepayId: String? = "",
        val nonceStr: String? = "",
        val signType: String? = "",
        val sign: String? = ""
) : Parcelable
