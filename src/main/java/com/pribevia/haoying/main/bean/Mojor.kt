/*
 * Holds an Int id and a name, usable as Parcelable or Serializable.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Mojor(
    val id: Int,
    val name: String,
) : Parcelable, Serializable
