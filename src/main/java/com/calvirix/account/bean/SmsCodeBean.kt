/*
 * Wraps a single code string, Parcelable so it can pass through Bundles.
 */
package com.calvirix.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsCodeBean(
    var code: String = "",
) : Parcelable
