/*
 * Holds one discount offer as string fields, and is parcelable so it can be passed in an Intent or
 * Bundle.
 */
package com.calvirix.account.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PreferentialBean (
    var uid: String = "",
    var code: String = "",
    var discount: String = "",
    var rand_from: String = "",
    var rand_to: String = "",
    var item_id: String = "",
    var item_title: String = "",
    var item_price: String = ""
): Parcelable
