/*
 * Parcelable and Serializable trade record. Its computed getters turn the raw trade fields into
 * display text: a signed amount, a status label that is blank for tradeType 1, and a formatted
 * creation time.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class DistributionIncomeDetailBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val tradeAmount: Float,
    val tradeState: Int,
    val tradeType: Int,
    val userId: Int,
    val vipState: String,
    val weChat: String
) : Serializable, Parcelable {

    // tradeType 1是转入，其余是转出
    val tradePrice: String
        get() = "${if (tradeType == 1) "+" else "-"}$tradeAmount"

    // tradeType 1转入
    // tradeState 1代表已提现，2代表提现中，其余代表待提现
    val tradeStateStr: String
        get() = if (tradeType == 1) ""
        else
            if (tradeState == 1) "已提现" else if (tradeState == 2) "提现中" else "待提现"


    /**
     * Recomputed on every access with no backing field, so Parcelize and data-class equality
     * ignore it.
     */
    val tradeTime: String
        get() {
                // The pattern uses the device's default locale and time zone, so gmtCreate 0 in
                // UTC formats as 1970.01.01 00:00:00.
                val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                // Date(Long) reads gmtCreate as milliseconds since the epoch.
                val date = Date(gmtCreate)
                return simpleDateFormat.format(date);
        }
}
