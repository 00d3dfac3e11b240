/*
 * Holds an integer pair usable as Parcelable or Serializable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The constructor takes end before start, so positional calls must follow that order.
 */
@Parcelize
data class RiskRange(
    val end: Int,
    val start: Int
) : Parcelable, Serializable
