/*
 * Parcelable list entry with title, id, preview video and needCut flag, all required.
 */
package com.calvirix.common.provider.deduplicate_nvs

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveDuplicatesFunListBean(
    val title: String,
    val id: String,
    val needCut: Boolean,
    val previewVideo: String
) : Parcelable
