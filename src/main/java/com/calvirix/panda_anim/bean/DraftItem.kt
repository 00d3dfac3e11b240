/*
 * Draft record in which uploadedUrl alone is mutable, starting empty until set.
 */
package com.calvirix.panda_anim.bean

data class DraftItem(
    val name: String,
    val cover: String,
    val createTime: Long,
    val draftPath: String,
    var uploadedUrl: String = ""   // 记录已上传的 URL
)
