/*
 * Immutable digital human template entry that can be passed between components as either a
 * Parcelable or a Serializable.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every String property here is nullable, so any code reading them must handle null.
 */
@Parcelize
data class AiDigitalHumanTemplate(
    val enable: Boolean,
    val id: Int,
    val imageUrl: String?,
    val previewUrl: String?,
    val name: String?,
    val orderIndex: Int,
    val speed: Float,
    val videoUrl: String?,
    val voice: String?,
    val voiceName: String?,
):Parcelable , Serializable
