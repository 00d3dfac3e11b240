/*
 * Holds one AI model's settings as a serializable value; isNeedVip derives the VIP requirement
 * from vipStatus.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AiModelDetail(
    val gmtCreate: Any,
    val gmtModified: Any,
    val id: Int,
    val modelId: Int,
    val modelNick: String,
    val modelStatus: Int,
    val modelUrl: String,
    val negativePrompt: Any,
    val params: Any,
    val prompt: Any,
    val scene: Any,
    val sdUrl: Any,
    val tripWord: Any,
    val vipStatus: Int,
    val sdxl: Boolean,
) : Serializable {
    /**
     * True only when vipStatus is exactly 1; 0, 2 or any other value gives false.
     */
    fun isNeedVip() = vipStatus == 1
}
