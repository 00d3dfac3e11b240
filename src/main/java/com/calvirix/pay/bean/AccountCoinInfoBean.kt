package com.calvirix.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 点币统计信息
 */
@Parcelize
data class AccountCoinInfoBean(
    val amount: String? = "",
    val amount2: String? = "",
    val amount3: String? = "",
    val amount3_pay: String? = "",
    val amount3_free: String? = "",
    val id: String? = "",
    val user_id: String? = "",
) : Parcelable
