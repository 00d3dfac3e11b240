/*
 * Immutable bank card binding details that Android can pass between components as a Parcel.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id, idCardFront and idCardBack have defaults; the other six fields must be passed.
 */
@Parcelize
data class BindBankCardRequest(
    val id: Long = 0,
    val name: String,
    val identificationCode: String,
    val cardType: String,
    val bankCardCode: String,
    val bankName: String,
    val mobile: String,
    val idCardFront: String = "",
    val idCardBack: String = ""
): Parcelable
