/*
 * Caption entry whose fields all default to null, so any may be omitted.
 */
package com.pribevia.haoying.main.bean

data class SubtitleCaption(
    val text: String? = null,
    val rt: String? = null,
    val bg: Long? = null,
    val ed: Long? = null
)
