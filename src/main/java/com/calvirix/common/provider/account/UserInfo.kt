package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 功能:用户信息
 */
@Parcelize
data class UserInfo(
    val id: String? = "",
    val avatar: String? = "",
    val nickname: String? = "",
    val unionId: String? = "",
    val remainDay: String? = "",
    val userNo: String? = "",
    val phone: String? = "",
    val vipLevel: Int = 0,
    val vipExpiredTime: Long = 0,
    val lifeLongVip: Boolean = false, // 是否终身会员
    val userCoin :UserCoin?,
    val vip: UserVipInfo?,
) : Parcelable{
    // 金币总数：浮动金币 + 永久金币，无金币信息时为 0
    val allCoins: Int get() = userCoin?.let { it.floatAmount + it.foreverAmount } ?: 0

}
