/*
 * Wraps a list of media account types, empty by default.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaAccountTypes(var mediaAccount: List<MediaAccountTypeBean> = arrayListOf()) : Parcelable
