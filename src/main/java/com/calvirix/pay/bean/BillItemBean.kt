/*
 * Holds one bill item's display data as mutable nullable strings that default to empty, and
 * Parcelize generates its Parcelable code so it can pass through a Bundle.
 */
package com.calvirix.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillItemBean(
    var item_id: String? = "",
    var item_title: String? = "",
    var item_amount: String? = "", //原价格
    var pay_amount: String? = "", //支付价格
    var expire_time: String? = "", //过期时间
    var pre_img_url: String? = "", //预览图片
    var create_time: String? = ""
) : Parcelable
