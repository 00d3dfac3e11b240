/*
 * Pairs an input and an output AiWriteMessageBean in one parcelable, Java-serializable value.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiWriteSendMessageResult(
    val input: AiWriteMessageBean,
    val output: AiWriteMessageBean,
) : Parcelable,Serializable
