/*
 * Groups the mojor and sub lists; Parcelize can only write them if Mojor and Sub are types it
 * supports.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiWriteType(
    val mojor:List<Mojor>,
    val sub:List<Sub>
):Parcelable,Serializable
