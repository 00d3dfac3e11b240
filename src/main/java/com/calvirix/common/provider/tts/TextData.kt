/*
 * Parcelable word entry with start and end times, as held in AudioData.frontend.
 */
package com.calvirix.common.provider.tts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextData(
    var word: String? = "",

    var start_time: Float = 0f,

    var end_time: Float = 0f,
) : Parcelable
