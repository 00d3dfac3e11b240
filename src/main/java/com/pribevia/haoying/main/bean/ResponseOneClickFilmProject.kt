/*
 * Models a one-click film project: its settings, status, final video, cost and shots. Two helpers
 * decode embedded JSON strings: shotIds is parsed once, on first use, to find a shot's position,
 * while extJson is parsed anew on every style-id lookup.
 */
package com.pribevia.haoying.main.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class ResponseOneClickFilmProject(
        val id: Long = 0,
        val seqNo: String = "",
        val userId: Int = 0,
        val projectType: String = "one_click_film",
        val mode: String = "",
        val size: String = "",
        val voiceName: String = "",
        val voiceCode: String = "",
        val speed: Double = 1.0,
        val targetDurationSec: Int = 0,
        val prompt: String = "",
        val status: Int = 0,
        val finalVideoUrl: String? = null,
        val failureReason: String? = null,
        val totalCostCoin: Int = 0,
        val extJson: String? = null,
        val gmtCreate: Long = 0,
        val gmtModified: Long = 0,
        val shotIds: String? = "[]",
        val shots: List<ResponseOneClickFilmShot>? = emptyList()
) {
    // Shot ids parsed from the shotIds JSON array; empty when missing or unparsable.
    private val shotIdList: List<Long> by lazy {
        runCatching {
            Gson().fromJson<List<Long>>(shotIds ?: "", object : TypeToken<List<Long>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    fun aiDramaStyleId(): String {
        return runCatching {
            // A parse failure or an empty extJson gives an empty string instead of throwing.
            val ext = Gson().fromJson(extJson ?: "", AiDramaProjectExt::class.java)
            ext?.aiNovelStyleId ?: ""
        }.getOrDefault("")
    }

    fun shotSeqOf(shotId: Long): Int {
        // Returns the zero-based position, or -1 when the id is absent; with shotIds "[5,9]", id 9
        // gives 1.
        return shotIdList.indexOf(shotId)
    }
}
