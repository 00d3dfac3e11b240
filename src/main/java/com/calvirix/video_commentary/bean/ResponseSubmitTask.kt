/*
 * Holds a submitted task's id; @Parcelize generates the Parcelable code.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseSubmitTask(
    val id: String,
) : Parcelable
