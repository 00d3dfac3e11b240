/*
 * Shared role colors, a default per-minute price and a duration range of 30 to 1200 seconds.
 */
package com.calvirix.high_burning_cutting.adaptedr

import android.graphics.Color

/**
 * 常量
 */
object Constants {

    val ROLE_COLORS_CODE = arrayOf(
        "#91C5F6",
        "#9DF691",
        "#F69191",
        "#F6CE91",
        "#F6F191",
        "#CEF691",
        "#91F6EC",
        "#F6A291",
        "#A491F6",
        "#F491F6",
    )

    /**
     * Parsed in the same order as the hex codes, so the indexes match.
     */
    val ROLE_COLORS = ROLE_COLORS_CODE.map { Color.parseColor(it) }

    /**
     * 默认每分钟价格
     */
    val DEFAULT_PRICE_PER_MINUTE = 18

    val MIN_DURATION_SECONDS = 30
    val MAX_DURATION_SECONDS = 20 * 60

}
