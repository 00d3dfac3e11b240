/*
 * Parcelable holder for one speech result, with its word timing list in frontend.
 */
package com.calvirix.common.provider.tts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioData(
    var start: Int = 0,

    var end: Int = 0,

    var audio: String? = "",

    var frontend: ArrayList<TextData>? = ArrayList(),

    var duration: Long = 0L
) : Parcelable
