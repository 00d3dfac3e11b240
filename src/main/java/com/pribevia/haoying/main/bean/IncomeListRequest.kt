/*
 * Parcelable list request where novelPlatform is required; index defaults to 1 and size to 100.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomeListRequest(
    val novelPlatform: String,
    val index: Int = 1,
    val size: Int = 100
): Parcelable
