/*
 * Parcelable list query: novelPlatform is required, the rest default to empty title, index 1, size
 * 100.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NovelListRequest(
    val title: String = "",
    val novelPlatform: String,
    val withMyBooks: Boolean = false,
    val index: Int = 1,
    val size: Int = 100,
) : Parcelable
