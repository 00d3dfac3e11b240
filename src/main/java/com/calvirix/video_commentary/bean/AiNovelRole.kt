/*
 * Describes one character linked to a work by workId, and can be passed as Parcelable or
 * Serializable.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AiNovelRole(
    val charDesc: String?,
    val gmtCreate: String?,
    val gmtModified: String?,
    val id: Int,
    val name: String?,
    val sex: Int,
    val workId: Int
) : Parcelable, Serializable
