/*
 * Parcelable holder of a reassignable map from string keys to Long values, empty by default.
 */
package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalPreferentialInfo(var limitTimes:Map<String,Long> = mutableMapOf()): Parcelable
