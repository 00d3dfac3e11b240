/*
 * Holds one downloadable video's music, photo, title and url strings, and can be passed as
 * Parcelable or Serializable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadVideoLinkInfo(
    val music: String,
    val photo: String,
    val title: String?,
    val url: String) : Parcelable, Serializable
