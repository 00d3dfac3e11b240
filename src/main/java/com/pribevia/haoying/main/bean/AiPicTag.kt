/*
 * A nullable Chinese and English prompt text pair that can be passed as either a Parcelable or a
 * Serializable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPicTag(
    //女生，中长发，长发飘飘，扎冲天辫，大眼睛，表情开心，棒球帽，一个可爱的豆沙色毛毛兔，橙色运动服
    val chinesePrompt: String?,
    val englishPrompt: String?,
) : Parcelable, Serializable
