package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * Holds one AI task record, covering text, roles, sections, scene tasks and video settings. Kotlin
 * generates equals, hashCode, copy and toString from every constructor parameter. Only description
 * and midjourney can change after construction. createTime has no default even though it follows
 * defaulted parameters, so Kotlin callers must name it or pass every parameter before it. Because
 * the class implements Serializable, serializing an instance fails unless the values held in the
 * Any fields and the list elements are serializable too.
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
    //文本
    val originContent: String?,
    //角色
    val roleList: ArrayList<AiNovelRole>,
    val roleLock: Boolean,
    //段落
    val sections: ArrayList<AiNovelSection>,
    val styleId: Int,
    val type: Int,
    //场景任务
    val taskList: ArrayList<AiNovelSceneTask>,
    //切割视频
    val sliceType: Int = 0,
    val showCaption: Boolean = true,
    //视频配音
    val voiceName: String = "",
    val voice: String = "",
    //片段组序列
    val seqNo: String = "",
    //视频播放语速
    val speed: Float = 1f,
    //gif
    val gif: Boolean = false,
    var midjourney: Boolean = false,
    val sizeScale: String = "",
    val createTime: Long,
    val filterStyle: Boolean = false,
    val matUrl: String = "",
    val matKey: String = "",
) : Serializable {

    /**
     * This is recomputed on each read. It is true only when vipStatus is exactly 1, so 0, 2 or -1
     * all give false. It is not a constructor parameter, so it is left out of equals and copy.
     */
    val isNeedVip: Boolean
        get() = vipStatus == 1

}
