/*
 * Mutable parcelable request holding a nullable keyword and a platform string that defaults to
 * "novel".
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordIncomRequest(
    var keyword: String? = null,
    var novelPlatform: String = "novel"
): Parcelable
