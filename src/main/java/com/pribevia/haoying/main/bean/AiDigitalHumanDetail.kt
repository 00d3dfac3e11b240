/*
 * Holds one record's fields as a value object. Only videoUrl is declared var, so it alone can be
 * reassigned after construction. The String fields are nullable, while the numeric and Boolean
 * fields always hold a value.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AiDigitalHumanDetail(val audioUrl: String?,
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
                                val voiceName:String?): Parcelable, Serializable
