package com.calvirix.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The QQ user info (graph.qq.com user/get_user_info); a negative ret is a failure.
 */
@Parcelize
data class QQUserInfoBean(
    var ret: Int = -1,
    var gender: String = "",
    var figureurl_qq_1: String = "",
    var nickname: String = "",
) : Parcelable
