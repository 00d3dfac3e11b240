/*
 * Groups optional account info for three media entries, each defaulting to null.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyMediaAccountBean(
	var douyin: MediaAccountInfo? = null,
	var kwai: MediaAccountInfo? = null,
	var videos: MediaAccountInfo? = null,

):Parcelable, Serializable
