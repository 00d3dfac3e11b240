/*
 * Parsed link result; only title is nullable; travels as Parcelable or Serializable.
 */
package com.calvirix.link_download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class DownloadVideoLinkInfo(
    val music: String,
    val photo: String,
    val title: String?,
    val url: String
) : Parcelable, Serializable
