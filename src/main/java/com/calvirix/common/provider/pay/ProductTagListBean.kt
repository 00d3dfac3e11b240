package com.calvirix.common.provider.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 功能描述: 积分支付产品列表数据
 */
@Parcelize
data class ProductTagListBean(
    //id
    val id: Int? = -1,
    //积分说明
    val name: String? = ""
):Parcelable
