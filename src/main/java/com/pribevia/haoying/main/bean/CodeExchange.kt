/*
 * Mutable, parcelable holder for a code exchange entry.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All five fields are var with defaults, so an instance can be built with no arguments and filled
 * in later.
 */
@Parcelize
data class CodeExchange(
    var code_type: String = "",
    var code: String = "",
    var level: String = "",
    var item_id: String = "",
    var item_title: String = "",
) : Parcelable
