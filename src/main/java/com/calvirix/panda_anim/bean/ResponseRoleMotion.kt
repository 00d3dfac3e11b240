/*
 * Lists motion items under a type; only the nested Item is Parcelable, with code generated by the
 * parcelize plugin.
 */
package com.calvirix.panda_anim.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class ResponseRoleMotion(
    val type: String,
    val list: List<Item>,
) {
    /**
     * Each id field defaults to an empty string, so only name and cover are required.
     */
    @Parcelize
    data class Item(
        val name: String,
        val cover: String,
        val uuid: String = "",
        val staticUuid: String = "",
        val movingUuid: String = "",
        val resource: String = ""
    ) : Parcelable
}
