/*
 * Carries one role record; @Parcelize generates its Parcel code, and Serializable also allows Java
 * serialization.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiNovelRole(
    val charDesc: String?,
    val gmtCreate: String?,
    val gmtModified: String?,
    val id: Int,
    val name: String?,
    val sex: Int,
    val workId: Int
) : Parcelable, Serializable
