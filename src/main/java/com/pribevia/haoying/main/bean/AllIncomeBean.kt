package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 总收入
@Parcelize
data class AllIncomeBean(
    val total: Long = 0L,
    val settlement: Long = 0L,
    val balance: Long = 0L,
    val showTlIncome: Boolean = false,      // 特殊用户需要展示另一个收入
    val tlIncome: Long = 0L,                // 特殊用户的收入
    val tlTotalIncome: Long = 0L,           // 特殊用户证明的总收入
    val tlGrantIncome: Long = 0L,           // 特殊用户证明已发放的收入
) : Parcelable
