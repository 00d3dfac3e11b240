package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 提现申请
 */
@Parcelize
data class WithdrawRequest(
    val amount: Long,
) : Parcelable
