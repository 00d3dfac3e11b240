/*
 * Parcelable account details; account, platform and nickname must be given, while the other fields
 * default to zero or empty strings.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateAccountRequest (
    val id: Long = 0,
    val account: String, //账户名称
    val platform: String, //平台
    val fansCount: Int = 0, //粉丝数
    val nickname:String, //昵称
    val accountType: String = "", //账号类型
    val pageUrl: String = "", //主页
    val pagePicUrl: String = "" //头像

): Parcelable
