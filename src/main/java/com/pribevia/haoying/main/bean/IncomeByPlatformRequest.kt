/*
 * Parcelable request holding one novelPlatform string, "novel" unless given.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomeByPlatformRequest(
    val novelPlatform: String = "novel"
): Parcelable
