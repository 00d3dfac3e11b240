/*
 * Wraps one code string as a Parcelable, with a default so it builds without arguments.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrantCode(
    val code: String = ""
) : Parcelable
