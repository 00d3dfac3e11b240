/*
 * Carries one scene's source text with its prompt and Chinese prompt; each field may be null.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AiNovelSceneItem(
    val chinesePrompt: String?,
    val originText: String?,
    val prompt: String?
) : Parcelable, Serializable
