/*
 * Parcelable record of one grant on a novel, with its keyword counts; can be passed between
 * Android components.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so it can be built with no arguments; only status and outerId can
 * be reassigned.
 */
@Parcelize
data class GrantInfo(
    val grantId: Long = 0,
    val createTime: String = "",
    val novelId: Long = 0,
    val novelTitle: String = "",
    val novelCover: String = "",
    val novelPlatform: String = "",
    val novelPlatformName: String = "",
    val keywordNum: Int = 0,
    val keywords: List<String> = emptyList(),
    val applyingKeywordNum: Int = 0,
    val fillBackKeywordNum: Int = 0,
    var status: String = "",
    var outerId: String = ""
): Parcelable
