package com.calvirix.common.provider.account

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 次数统计
 */
@Parcelize
data class AiUserInfoCount(
    //数字人任务剩余数
    val bizhiTaskCount: Int = 0,
    val novelCount: Int = 0,
    //鸡酱数量
    val foreverAmount: Int = 0,
    //数字人制作额外赠送
    val floatAmount: Int = 0,
) : Parcelable, Serializable
