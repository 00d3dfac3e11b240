/*
 * Parcelable withdrawal record; amount and both times default to 0, and status and remark default
 * to empty strings.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawRecordBean (
    val id: Long = 0,
    val amount: Long=0L, //金额
    val status: String="", //提现状态
    val createTime: Long=0L,
    val completeTime: Long=0L,
    val remark: String="",
):Parcelable
