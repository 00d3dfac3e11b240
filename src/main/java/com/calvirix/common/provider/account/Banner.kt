/*
 * Parcelable banner with integer width and height, plus optional route and url strings.
 */
package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Banner(
    val height: Int,
    val route: String?,
    val url: String?,
    val width: Int
) : Parcelable
