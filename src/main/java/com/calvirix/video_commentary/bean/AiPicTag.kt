/*
 * Pairs nullable Chinese and English prompt text, passable as Parcelable or Serializable.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AiPicTag(
    val chinesePrompt: String?,
    val englishPrompt: String?
): Parcelable, Serializable
