/*
 * Bundles non-null origin content with a nullable list of AiNovelRole entries; unlike the others,
 * it is neither Parcelable nor Serializable.
 */
package com.pribevia.haoying.main.bean

data class AiNovelSceneSubmit(
    val originContent: String,
    val roleList: List<AiNovelRole>?
)
