/*
 * Groups a list of Mojor and a list of Sub entries into one parcelable, serializable value.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiWriteType(
    val mojor: List<Mojor>,
    val sub: List<Sub>
) : Parcelable, Serializable
