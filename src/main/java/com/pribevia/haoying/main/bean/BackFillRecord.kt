package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//回填记录
@Parcelize
data class BackFillRecord(
    val link: String? = null,
    val accountId: Long? = null,
    val account: String? = null,
    val accountPlatform: String? = null,
) : Parcelable
