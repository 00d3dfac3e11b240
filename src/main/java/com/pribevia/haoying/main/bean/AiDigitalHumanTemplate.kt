/*
 * Data record for one template: the enable flag, order index and speed are required, while every
 * text field may be null.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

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
    val voiceName: String?
) : Parcelable, Serializable{

}
