/*
 * Holds a numeric type and nullable content, parcelable and Java-serializable.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiWriteQuestion(
    val type: Int,
    val content: String?,
) : Parcelable,Serializable
