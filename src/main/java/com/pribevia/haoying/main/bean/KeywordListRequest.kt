/*
 * Parcelable request for one page of keywords, filtered by grant and status.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When not given, paging starts at index 1 with 100 items per page.
 */
@Parcelize
data class KeywordListRequest(
    val grantId: Long,
    val status: String,
    val index: Int = 1,
    val size: Int = 100
): Parcelable
