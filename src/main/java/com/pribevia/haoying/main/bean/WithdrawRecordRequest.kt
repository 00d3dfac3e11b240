package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 提现记录请求
 */
@Parcelize
data class WithdrawRecordRequest(
    val index: Int = 1,
    val size: Int = 100,
) : Parcelable
