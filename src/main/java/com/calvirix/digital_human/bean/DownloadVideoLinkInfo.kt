/*
 * Holds a video's download link details; @Parcelize generates the Parcelable code from the
 * constructor properties, and only title may be null.
 */
package com.calvirix.digital_human.bean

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
