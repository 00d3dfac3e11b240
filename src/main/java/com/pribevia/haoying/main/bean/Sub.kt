/*
 * Holds an id, name, optional picture URL and integer list, transferable via Parcel or Java
 * serialization.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sub(
    val id: Int,
    val mojors: List<Int>,
    val name: String,
    val picUrl: String?
) : Parcelable, Serializable
