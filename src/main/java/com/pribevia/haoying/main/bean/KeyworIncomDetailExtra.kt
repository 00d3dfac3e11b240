/*
 * Parcelable value holding a book name, empty by default; KeywordIncomeDetail.extra builds it from
 * JSON.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyworIncomDetailExtra(
    val bookName: String = "",
) : Parcelable
