/*
 * Parcelable holder of four nullable string settings, each defaulting to empty rather than null.
 */
package com.calvirix.common.provider.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppInitConfig(
    var forceVersionCode: String? = "",
    var versionCode: String? = "",
    var openUpdate: String? = "",
    var download: String? = ""
) : Parcelable
