/*
 * Holds a task's text, style, size, model, status, countdown and image URLs as a mutable record
 * that can pass between Android components as a Parcelable.
 */
package com.calvirix.common.provider.storage

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class PicResultBean(
    /**
     * 任务id
     */
    var taskId: String = "",
    /**
     * 文本描述
     */
    var describe: String = "",
    /**
     * 风格
     */
    var style: String = "",
    /**
     * 分辨率
     */
    var size: String = "",
    /**
     * 模型
     */
    var model: String = "",
    /**
     * 渠道
     */
    var channel: String = "",
    /**
     * 状态
     */
    var status: Int = 0,
    /**
     * 等待倒计时
     */
    var timeLeft: Long = 0L,
    /**
     * 图片
     */
    var picUrl: ArrayList<String>? = null,
    /**
     * 工作id
     */
    var workId: String? = "",

    /**
     * 状态信息
     */
    var statusMessage: String? = "",
    /**
     * 放大的次数
     */
    var upscaleJobCount: Int = 0,
    /**
     * 选择的放大数量
     */
    var selectUpscaleJob: Int = 0,
    /**
     * 数据id
     */
    var id: Int? = null

): Parcelable {

}
