/*
 * One timed text segment read by Gson from the start_time, end_time and text JSON keys.
 */
package com.pribevia.haoying.main.dub_backend

import com.google.gson.annotations.SerializedName

internal data class AsrUtterance(
    @SerializedName("start_time")
    val startTime: Long = 0,
    @SerializedName("end_time")
    val endTime: Long = 0,
    val text: String? = null
)
