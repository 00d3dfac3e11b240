/*
 * Parcelable holder of one platform's total, today's and yesterday's income as Long values
 * defaulting to zero; only platform is reassignable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlatformIncomeBean(
    var platform: String = "",
    val totalIncome: Long = 0,      // 总收益
    val todayIncome: Long = 0,      // 今日收益
    val yesterdayIncome: Long = 0   // 昨日收益
) : Parcelable
