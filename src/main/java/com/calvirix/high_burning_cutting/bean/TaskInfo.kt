package com.calvirix.high_burning_cutting.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.calvirix.common.bean.SimpleTaskDetail

import kotlinx.parcelize.Parcelize

/**
 * Gson accepts createTime or gmtCreate for createTime; every field has a default, so absent keys
 * keep them.
 */
@Parcelize
data class TaskInfo(
    // 任务ID
    val id: Long = 0L,
    val seqNo: String = "",
    @SerializedName("createTime", alternate = ["gmtCreate"])
    val createTime: Long = 0L,
    val resultUrl: String = "", // 结果视频地址
    val status: Int = 0, // 任务状态
    val failureReason: String = ""
): Parcelable {
    /**
     * The type is always the fixed title; id is sent as a string.
     */
    fun toSimple(): SimpleTaskDetail {
        return SimpleTaskDetail(
            id = "$id",
            type = "爆款视频",
            seqNo = seqNo
        )
    }
}
