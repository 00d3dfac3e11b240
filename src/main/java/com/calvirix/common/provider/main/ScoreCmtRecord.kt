/*
 * Parcelable record of a comment flag, day string and version, defaulting to -1.
 */
package com.calvirix.common.provider.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoreCmtRecord(
    var hasComment: Boolean = false,
    var openAppDay: String = "",
    var hasAppVersion: Int = -1
) : Parcelable
