/*
 * Pairs a config type with its platform list; the list defaults to an immutable empty list.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Collections

@Parcelize
data class NovelPlatformListBean(
    var configType: String = "",
    val novelPlatform: List<NovelPlatformInfoBean> = Collections.emptyList()
) : Parcelable
