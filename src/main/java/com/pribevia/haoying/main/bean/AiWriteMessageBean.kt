/*
 * Holds one message record with its user, creation time, status and three type codes; Parcelize
 * generates the Parcel code so it can pass between Android components.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiWriteMessageBean (

  val assId            : Int,
  val content          : String,
  val createTime       : Long,
  val id               : Int,
  val status           : Int,
  val type             : Int,
  val type1            : Int,
  val type2            : Int,
  val userId           : Int

):Parcelable,Serializable
