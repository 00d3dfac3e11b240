/*
 * Holds one AI task's settings, queue position, handling status and result image URLs as an
 * immutable value.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

/**
 * Java serialization also needs each non-null list's elements to be serializable.
 */
data class AiTask(
    val channelName: String,
    val completeTime: String,
    val createTime: String,
    val height: Int,
    val modelType: String,
    val processInfoList: List<ProcessInfo>?,
    val pushTime: String,
    val referSimilarity: Int,
    val referUrl: String,
    val styleList: List<Style>?,
    val successImgUrl: List<String>?,
    val taskHandleMessage: String,
    val taskHandleStatus: Int,
    val taskHandleTarget: Int,
    val taskId: String,
    val text: String,
    val waitNum: Int,
    val waitTime: Int,
    val width: Int
) : Serializable
