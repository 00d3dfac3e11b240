/*
 * Parcelable bundle of eight required Banner values, held in fields numbered one through seven and
 * nine.
 */
package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerInfoBean(
        val banner1: Banner,
        val banner2: Banner,
        val banner3: Banner,
        val banner4: Banner,
        val banner5: Banner,
        val banner6: Banner,
        val banner7: Banner,
        val banner9: Banner) : Parcelable
