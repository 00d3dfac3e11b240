/*
 * Parcelable request that carries keywords for one novel; the flag and the keyword list default to
 * false and empty.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Collections

@Parcelize
data class AddKeywordRequest(
    val novelId: Long,
    val isForeign: Boolean = false,
    val keywordList: List<String> = Collections.emptyList()
) : Parcelable
