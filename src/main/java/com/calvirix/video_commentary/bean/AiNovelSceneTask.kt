package com.calvirix.video_commentary.bean

import java.io.Serializable

/**
 * 小说场景
 *
 * @property id 主键
 * @property scene 画面描述
 * @property prompt 提示词
 * @property workId 作品 id
 * @property modelId 模型 id
 * @property originContent 段落
 * @property chinesePrompt 提示词（中文）
 * @property orderIndex 镜头序号
 * @property picUrl 图片 url
 */
data class AiNovelSceneTask(
    val chineseNegativePrompt: String,
    val chinesePrompt: String,
    val originContent: String,
    val description: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val height: String,
    val id: Int,
    val modelId: Int,
    val modelName: String,
    val negativePrompt: String,
    val orderIndex: Int,
    val params: String,
    val picUrl: String,
    val prompt: String,
    val scene: String,
    val status: Int,
    val style: String,
    val userId: Int,
    val userNick: Any,
    val width: String,
    val workId: Int,
    val work_id: Int,
    val shortRiskTip: String,
    var durationMS: Long
): Serializable
