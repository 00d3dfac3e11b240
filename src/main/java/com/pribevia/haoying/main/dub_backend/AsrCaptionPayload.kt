/*
 * Gson model for a JSON object whose "utterances" array may be null.
 */
package com.pribevia.haoying.main.dub_backend

import com.google.gson.annotations.SerializedName

internal data class AsrCaptionPayload(
    @SerializedName("utterances")
    val utterances: List<AsrUtterance>? = null
)
