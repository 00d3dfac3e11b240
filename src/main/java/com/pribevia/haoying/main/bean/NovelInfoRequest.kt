/*
 * Parcelable wrapper carrying a single novel id, its only and required value.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NovelInfoRequest(
    val novelId: Long,
) : Parcelable
