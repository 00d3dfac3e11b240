/*
 * Parcelable and Serializable holder of three Float totals: remaining, total and withdrawn
 * amounts.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DistributionIncomeInfoBean(
    val remainingAmount: Float,
    val totleAmount: Float,
    val withdrawnAmount: Float

) : Serializable, Parcelable
