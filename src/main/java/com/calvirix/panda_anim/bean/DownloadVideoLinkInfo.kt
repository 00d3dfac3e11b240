/*
 * Parcelize generates the Parcelable code and Serializable also allows Java serialization; only
 * title may be null.
 */
package com.calvirix.panda_anim.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadVideoLinkInfo (
    val music:String,
    val photo:String,
    val title:String?,
    val url:String
) :Parcelable, Serializable
