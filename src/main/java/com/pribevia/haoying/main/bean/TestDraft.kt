/*
 * Parcelable draft record whose cover, creation time, size and duration are all mutable, nullable
 * strings.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestDraft(
    var cover: String? = null,
    var createTime: String? = null,
    var size: String? = null,
    var duration: String? = null
) :Parcelable
