/*
 * Carries music, photo and url strings plus a nullable title, and is both parcelable and
 * Java-serializable.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadVideoLinkInfo(
    val music: String,
    val photo: String,
    val title: String?,
    val url: String
) : Parcelable, Serializable
