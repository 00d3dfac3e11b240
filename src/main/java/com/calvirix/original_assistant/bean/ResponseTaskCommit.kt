/*
 * Parcelable result of a task commit, carrying only the task id.
 */
package com.calvirix.original_assistant.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseTaskCommit(
    // 任务id
    val id:String
) : Parcelable
