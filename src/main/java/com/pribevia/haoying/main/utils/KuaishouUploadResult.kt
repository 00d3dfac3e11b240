package com.pribevia.haoying.main.utils

import com.google.gson.JsonObject

/**
 * The video as the upload/finish answer of the CP site names it; submit sends these fields back.
 * A field the answer lacks is empty (0 for the duration).
 */
data class KuaishouUploadResult(
    val fileId: String,
    val coverKey: String,
    val mediaId: String,
    val photoIdStr: String,
    val videoDuration: Long,
    val caption: String
) {
    companion object {
        fun fromJson(json: JsonObject): KuaishouUploadResult {
            fun text(name: String) = json.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            return KuaishouUploadResult(
                fileId = text("fileId"),
                coverKey = text("coverKey"),
                mediaId = text("mediaId"),
                photoIdStr = text("photoIdStr"),
                videoDuration = json.get("videoDuration")?.takeUnless { it.isJsonNull }?.asLong ?: 0L,
                caption = text("caption")
            )
        }
    }
}
