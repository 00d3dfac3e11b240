/*
 * Parcelable record pairing an Authority with an expiry flag and opened, remaining-day and
 * remaining-time text.
 */
package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorityDesc(
        val authority: Authority? = Authority(),
        val isExpired: Boolean? = false,
        val openedTime: String? = "",
        val remainDay: String? = "",
        val remainTime: String? = "") : Parcelable
