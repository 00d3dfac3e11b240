/*
 * Pairs an input and an output AiWriteMessageBean into one parcelable, serializable result.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiWriteSendMessageResult(

  val input: AiWriteMessageBean,
  val output: AiWriteMessageBean

):Parcelable,Serializable
