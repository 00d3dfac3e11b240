package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 功能:用户金币信息
 */
@Parcelize
data class UserCoin(
    val floatAmount: Int,
    val foreverAmount: Int,
    val id: Int,
    val lastAutoAssignTime: String,// 上次自动添加的时间
    val memo: Int,
    val userId: Int,
) : Parcelable
