/*
 * Parcelable list request; index defaults to 1, size to 100, both novelPlatform fields to empty
 * strings.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoteListRequest(
    val index: Int = 1,

    val size: Int = 100,

    val novelPlatform: String="",

    val novelPlatformType: String="",
) : Parcelable
