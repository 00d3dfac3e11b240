/*
 * Parcelable account with id, nickname and fan count; isCurrent is mutable and defaults to false.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublishAccount(
    val id: String,
    val nickname: String,
    val fans: Int,
    var isCurrent: Boolean = false
) : Parcelable
