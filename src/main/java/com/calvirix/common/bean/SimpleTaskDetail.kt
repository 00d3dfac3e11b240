/*
 * Parcelable task record with id, type and seqNo, plus a nullable video path that defaults to
 * empty.
 */
package com.calvirix.common.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleTaskDetail(
    val id: String,
    val type: String,
    val seqNo: String,
    var videoPath: String? = "",
) : Parcelable
