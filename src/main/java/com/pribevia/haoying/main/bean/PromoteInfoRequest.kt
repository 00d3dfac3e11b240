/*
 * Parcelable request carrying one required Long grantId, with no default.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoteInfoRequest(
    val grantId: Long,
) : Parcelable
