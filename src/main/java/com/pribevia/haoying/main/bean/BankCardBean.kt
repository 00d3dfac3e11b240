package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 用户银行卡
@Parcelize
data class BankCardBean(
    val id: Long = 0L,          // 用户银行卡ID
    val name: String = "",        // 姓名
    val identificationCode: String = "",        // 身份证号
    val cardType: String = "",        // 银行卡类型
    val bankCardCode: String = "",        // 银行卡号
    val bankName: String = "",        // 开户银行
    val mobile: String = "",        // 手机号
    val idCardFront: String = "",        // 身份证正面照
    val idCardBack: String = "",        // 身份证反面照
) : Parcelable
