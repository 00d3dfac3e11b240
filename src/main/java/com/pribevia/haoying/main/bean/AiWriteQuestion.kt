/*
 * Pairs a numeric type with nullable content, parcelable for passing between Android components.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiWriteQuestion(
    val type:Int,
    val content:String?,
):Parcelable ,Serializable {}
