/*
 * Int range usable as Parcelable or Serializable; constructor takes end before start.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RiskRange(
    val end: Int,
    val start: Int
) : Parcelable, Serializable
