package com.calvirix.panda_anim.bean

/**
 * Each value is width over height, so 9:16 gives 0.5625.
 */
enum class Ratio(val value: Float) {
    SIZE_9_16(0.5625f),
    SIZE_16_9(16f / 9f),
    SIZE_1_1(1f),
    SIZE_3_4(3f / 4f),
    SIZE_4_3(4f / 3f)
}
