/*
 * Holds the details of one AI video generation task as a Java-serializable data class, grouping
 * its prompts, model, size, status, roles, sections and scene tasks with voice, caption and
 * slicing settings that default when omitted. Serializing an instance throws
 * NotSerializableException if any held value, such as an Any-typed field or a list element, is not
 * Serializable.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

/**
 * ai视频生成任务详情VO
 */
data class AiTaskDetail(
    val chineseNegativePrompt: Any,
    val chinesePrompt: Any,
    var description: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val height: String?,
    val id: Int,
    val modelId: Int,
    val modelName: String,
    val modelNick: String?,
    val negativePrompt: String,
    val orderIndex: Int,
    val params: String,
    val picUrl: String,
    val videoUrl: String,
    val prompt: String,
    val scene: String,
    val status: Int,
    val style: String?,
    val styleName: String?,
    val templateName: String,
    val userId: Int,
    val userNick: String,
    val width: String?,
    val vipStatus: Int,
    val model: Any,
    val originContent: String?,
    val roleList: ArrayList<AiNovelRole>,
    val roleLock: Boolean,
    val sections: ArrayList<AiNovelSection>,
    val styleId: Int,
    val type: Int,
    val taskList: ArrayList<AiNovelSceneTask>,
    val sliceType: Int = 0,
    val showCaption: Boolean = true,
    val voiceName: String = "",
    val voice: String = "",
    val seqNo: String = "",
    val speed: Float = 1f,
    val gif: Boolean = false,
    var midjourney: Boolean = false,
    val sizeScale: String = "",
    val createTime: Long,
    val filterStyle: Boolean = false,
    val matUrl: String = "",
    val matKey: String = ""
) : Serializable {
    /**
     * Only a vipStatus of exactly 1 counts as needing VIP, so 0, 2 or any other value returns
     * false.
     */
    fun isNeedVip(): Boolean {
        return vipStatus == 1
    }
}
