/*
 * Media account record with platform, account, nickname, fan count and home page links, usable as
 * Parcelable or Serializable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Only platform, account and nickname can be reassigned after creation.
 */
@Parcelize
data class MediaAccountInfo(
    val id: Long,
    var platform: String,
    var account: String,
    val fansCount: Int = 0,
    var nickname: String,
    /**
     * 主页链接
     */
    val pageUrl: String = "",
    /**
     * 主页图片
     */
    val pagePicUrl: String = "",
) : Parcelable, Serializable
