/*
 * Wraps any Parcelable draft with a mutable selection flag that starts unselected.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DraftItemBean<T : Parcelable>(val draft: T, var isSelect: Boolean = false) : Parcelable
