/*
 * Describes a novel to create; cover, introduction and keywords are optional.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable code so instances fit in Bundles.
 */
@Parcelize
data class NovelCreateRequest(
    val title: String,
    val cover: String? = null,
    val author: String,
    val introduction: String? = null,
    val link: String,
    val novelPlatform: String,
    val outerId: String,
    val keywordList: List<String> = arrayListOf()
) : Parcelable
