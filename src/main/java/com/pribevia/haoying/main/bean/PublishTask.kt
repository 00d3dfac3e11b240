/*
 * Parcelable record of one publish task, holding file details, counters, a TaskStatus and
 * progress. Status alone drives both the display label and whether the task may be published
 * again. The @Expose marks only take effect when Gson excludes fields without them; fields marked
 * deserialize=false are written to JSON but not read back.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublishTask(
    var id: Long = 0,
    var seqNo: String,
    var type: String,
    var publishTime: String,
    var fileName: String,
    var fileSize: String,
    @Expose(deserialize = false, serialize = true)
    var openid: String = "",
    @Expose(deserialize = false, serialize = true)
    var photoId: String = "",
    var caption: String = "",
    var cover: String = "",
    var playUrl: String = "",
    @Expose(deserialize = false, serialize = true)
    var likeCount: Int = 0,
    @Expose(deserialize = false, serialize = true)
    var commentCount: Int = 0,
    @Expose(deserialize = false, serialize = true)
    var viewCount: Int = 0,
    var status: TaskStatus,
    var reason: String? = null,
    @Expose
    var progress: Int = 0
) : Parcelable {

    /**
     * Gives each of the four statuses its own label. Because the `when` expression covers the enum
     * exhaustively, adding a new TaskStatus requires adding a branch here.
     */
    fun displayStatus(): String = when (status) {
        TaskStatus.PENDING -> "待发布"
        TaskStatus.PUBLISHING -> "发布中"
        TaskStatus.SUCCESS -> "发布成功"
        TaskStatus.FAILED -> "发布失败"
    }

    /**
     * True for PENDING and for FAILED, so a failed task can be retried, while PUBLISHING and
     * SUCCESS tasks are never republished.
     */
    fun isPublishable(): Boolean {
        return status == TaskStatus.PENDING || status == TaskStatus.FAILED
    }
}
