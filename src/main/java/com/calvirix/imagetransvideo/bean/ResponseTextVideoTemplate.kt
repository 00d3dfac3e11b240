/*
 * Mirrors one video template record: naming and category, cover media, prompt and reference or
 * frame images, and output settings such as duration and ratio, all non-null.
 */
package com.calvirix.imagetransvideo.bean

data class ResponseTextVideoTemplate(
    val id: Int,
    val type: Int,
    val categoryName: String,
    val templateName: String,
    val coverImage: String,
    val coverVideo: String,
    val duration: Int,
    val userPrompt: String,
    val refImage: String,
    val firstFrame: String,
    val lastFrame: String,
    val resolution: String,
    val generateAudio: Int,
    val ratio: String,
    val refTemplateId: Int,
    val createTime: Long,
    val updateTime: Long
)
