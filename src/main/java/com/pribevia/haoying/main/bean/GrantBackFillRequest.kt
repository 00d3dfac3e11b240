/*
 * Parcelable holder for a keyword id and back-fill records, each null when omitted.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrantBackFillRequest(
    val keywordId: Long? = null,
    val backFillRecordList: List<BackFillRecord>? = null
) : Parcelable
