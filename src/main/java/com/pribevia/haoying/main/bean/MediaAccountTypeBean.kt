/*
 * One media account type: code, name and image, each defaulting to empty.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaAccountTypeBean(
    val code: String = "",
    val name: String = "",
    val image: String = "",
) : Parcelable
