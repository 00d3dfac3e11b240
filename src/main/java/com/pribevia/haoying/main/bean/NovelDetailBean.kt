/*
 * Carries one novel's details as a Parcelable value with empty defaults, and derives the app label
 * and QR code to show from whether ksQrcode is set.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NovelDetailBean(
    val id: Long = 0L,
    var cover: String = "",
    val title: String = "",
    val link: String = "",
    val author: String = "",
    val outerId: String = "",
    var novelPlatform: String = "",
    val introduction: String = "",
    val recommendationType: String = "",
    var attributes: String = "",
    val content: String = "",
    var qrcode: String = "",
    var ksQrcode: String = "",
) : Parcelable {
    fun app(): String = when {
        ksQrcode.isNotEmpty() -> {
            "快手"
        }
        else -> {
            "抖音"
        }
    }

    /**
     * Same test as app(): an empty ksQrcode falls back to qrcode, keeping label and code paired.
     */
    fun qrcodeUrl(): String = when {
        ksQrcode.isEmpty() -> {
            qrcode
        }
        else -> {
            ksQrcode
        }
    }
}
