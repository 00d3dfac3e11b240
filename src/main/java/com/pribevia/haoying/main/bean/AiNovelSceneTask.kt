/*
 * Holds one AI image-generation task for a novel scene: its source text, the prompts in English
 * and Chinese, the model and style, and the resulting image URL and status. Serializable lets Java
 * serialization write and read whole instances.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * Only durationMS is var, so it is the one field that can change after the object is built. Width
 * and height are kept as strings, and userNick is untyped.
 */
data class AiNovelSceneTask (
    val chineseNegativePrompt: String,
    //AI画图 中文负向提示词
    val chinesePrompt: String,
    //AI画图 中文提示词
    val originContent: String,
    //AI画图 原文
    val description: String,
    //AI画图 描述
    //创建时间
    val gmtCreate: Long,
    //更新时间
    val gmtModified: Long,
    val height: String,
    val id: Int,
    val modelId: Int,
    val modelName: String,
    val negativePrompt: String,
    //AI画图 负向提示词
    val orderIndex: Int,
    val params: String,
    val picUrl: String,
    // 图片的URL
    val prompt: String,
    // AI画图提示词
    val scene: String,
    val status: Int,
    // 状态
    val style: String,
    // 风格
    val userId: Int,
    val userNick: Any,
    val width: String,
    val workId: Int,
    val work_id: Int,
    val shortRiskTip: String,
    var durationMS: Long
) : Serializable
