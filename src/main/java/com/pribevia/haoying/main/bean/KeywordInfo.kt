/*
 * Keyword record that Gson fills from JSON and that can be passed between Android components as a
 * Parcelable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default; fillBackList also reads the JSON key fillBackVOList and may be null.
 */
@Parcelize
data class KeywordInfo(
    val id: Long = 0,
    val keyword: String = "",
    val novelId: Long = 0,
    val status: String = "",
    val date: Long = 0,
    val failReason: String = "",
    @SerializedName(value = "fillBackList", alternate = ["fillBackVOList"])
    var fillBackList: List<FillBackInfo>? = listOf()
): Parcelable
