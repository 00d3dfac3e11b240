/*
 * Immutable, Parcelable record holding a novel's title, cover, author, introduction, link,
 * platform and outer identifier.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateNovelRequest(
    val title: String,
    val cover: String,
    val author: String,
    val introduction: String,
    val link: String,
    val novelPlatform: String,
    val outerId: String
) : Parcelable
