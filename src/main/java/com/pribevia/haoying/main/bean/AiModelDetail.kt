/*
 * Serializable model record with loosely typed Any fields and a VIP check derived from vipStatus.
 */
package com.pribevia.haoying.main.bean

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
    val scene: String?,
    val sdUrl: Any,
    val tripWord: Any,
    val vipStatus: Int,
    val sdxl: Boolean
) : Serializable {
    /**
     * Only a vipStatus of exactly 1 returns true; 0, 2 or any other value returns false.
     */
    fun isNeedVip(): Boolean {
        return vipStatus==1
    }
}
