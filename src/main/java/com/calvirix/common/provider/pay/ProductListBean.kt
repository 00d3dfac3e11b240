/*
 * Parcelable product entry whose Float prices default to 1, while id defaults to -1 and tagType to
 * 0.
 */
package com.calvirix.common.provider.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductListBean(
    val id: Int? = -1,
    val price: Float = 1F,
    val discount: Float = 1F,
    val originPrice: Float = 1F,
    val name: String? = "",
    val subtitle: String? = "",
    val type: String? = "",
    val autorenewal: Boolean = false,
    val retain: Boolean = false,
    val tagType: Int = 0
) : Parcelable
