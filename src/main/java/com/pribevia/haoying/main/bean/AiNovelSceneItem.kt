/*
 * Holds three nullable texts, originText, prompt and chinesePrompt, parcelable through generated
 * @Parcelize code.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiNovelSceneItem(

    val chinesePrompt: String?,
    val originText: String?,
    val prompt: String?
) : Parcelable, Serializable
