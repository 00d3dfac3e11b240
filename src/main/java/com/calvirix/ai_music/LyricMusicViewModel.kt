/*
 * Holds lyric-music form state and maps duration and gender choices to request values, picking at
 * random when a choice is not recognized.
 */
package com.calvirix.ai_music

import androidx.lifecycle.MutableLiveData
import com.calvirix.ai_music.bean.TypeItem
import com.calvirix.common.ui.BaseViewModel
import kotlin.random.Random

class LyricMusicViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val lyric = MutableLiveData<String>()
    val style = ArrayList<TypeItem>()
    var gender = ""
    var duration = ""
    /**
     * Duration labels in seconds; duration "60s" gives 60, while "" or "45s" gives one of the four
     * values at random.
     */
    private val durations = mapOf(
        "30s" to 30,
        "60s" to 60,
        "90s" to 90,
        "120s" to 120,
    )

    // 未知时长时随机取一个
    fun mapDuration() =
        if (durations.containsKey(duration)) durations.get(duration) else durations.toList().random().second

    // 未选择歌手性别时随机
    fun mapGender() =
        when (gender) {
            "男歌手" -> "Male"
            "女歌手" -> "Female"
            else -> {
                // Random.nextInt(2) yields 0 or 1, so each gender has an equal chance.
                if (Random.nextInt(2) != 0) "Male" else "Female"
            }
        }
}
