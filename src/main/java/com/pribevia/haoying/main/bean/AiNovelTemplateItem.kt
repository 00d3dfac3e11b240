/*
 * Holds an optional tag and source text for a template; Parcelize generates its Parcelable code.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiNovelTemplateItem(
    val tag:String?,
    val originText:String?
):Parcelable,Serializable
