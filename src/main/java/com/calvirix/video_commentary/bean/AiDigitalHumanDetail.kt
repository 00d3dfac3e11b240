/*
 * Holds one record of text, voice, timing, status and media URL fields, where every field except
 * videoUrl is read-only. It is both Parcelable and Serializable, so it can travel through Android
 * Bundles or Java serialization.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiDigitalHumanDetail(
    val audioUrl: String?,
    val captionInfo: String?,
    val content: String?,
    val contentSlices: String?,
    val createTime: Long,
    val driveType: Int,
    val executeFinishTime: Long,
    val executeStartTime: Long,
    val failureReason: String?,
    val id: Long,
    val imageBase64: String?,
    val imageUrl: String?,
    val name: String?,
    val seqNo: String?,
    val showCaption: Boolean,
    val slices: String?,
    val speed: Double,
    val status: Int,
    val userId: Int,
    var videoUrl: String?,
    val voice: String?,
    val voiceName: String?,
) : Parcelable, Serializable
