/*
 * Parcelable segment record holding a path, two trim values and start and end times, all required.
 */
package com.calvirix.common.provider.deduplicate_nvs

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DuplicatesPart(
    val path: String,
    val trimIn: Long,
    val trimOut: Long,
    val startTimeMs:Long,
    val endTimeMs:Long,
) : Parcelable
