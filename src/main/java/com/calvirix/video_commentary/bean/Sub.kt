/*
 * Record of an id, an integer list, a name and an optional picture URL, both Parcelable and
 * Serializable.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class Sub(
    val id:Int,
    val mojors:List<Int>,
    val name:String,
    val picUrl:String?,
): Parcelable,Serializable
