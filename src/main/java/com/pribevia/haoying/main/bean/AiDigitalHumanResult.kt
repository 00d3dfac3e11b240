/*
 * Immutable data record for one digital-human result, carrying its text content, voice settings,
 * image, slices and status.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcelable code; slices may be null.
 */
@Parcelize
data class AiDigitalHumanResult(
    val content: String,
    val driveType: Int,
    val id: Long,
    val imageUrl: String,
    val name: String,
    val seqNo: String,
    val showCaption: Boolean,
    val slices: List<String>?,
    val speed: Double,
    val status: Int,
    val userId: Int,
    val voice: String,
    val voiceName: String
) : Parcelable, Serializable
{

}
