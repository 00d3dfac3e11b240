/*
 * Holds app-wide limits and defaults: a duration cap, the caption color palette and the per-second
 * pricing values.
 */
package com.calvirix.digital_human.bean

object Constants {

    /**
     * 240_000 ms is 240 seconds, or four minutes.
     */
    const val MAX_DURATION_MS = 240_000L

    /**
     * Holds 75 "#RRGGBB" strings, indexed 0 to 74 as the inline markers show; indices 27 and 28
     * hold the same values as 19 and 20.
     */
    val captionColors = arrayOf(
        /*0-5*/"#FFFFFF", "#ABABAB", "#686868", "#303030", "#B1FE02", "#48CEFF",
        /*6-11*/"#F95CFF", "#FF4A60", "#FFDE00", "#FFE5E3", "#FFD4E4", "#FF5F99",
        /* 12-17 */"#D40C81", "#B2007A", "#6C1854", "#FFAFC6", "#FF81A6", "#FA5051",
        /* 18-23 */"#FF1536", "#C0002F", "#9A0033", "#FFAF9D", "#FFA080", "#FF8455",
        /* 24-29 */"#EF660A", "#C04C00", "#9F4100", "#C0002F", "#9A0033", "#F0DCB4",
        /* 30-35 */"#EED48B", "#FFDB73", "#FFD700", "#CA8E00", "#D27802", "#FFFFE6",
        /* 36-41 */"#FAF174", "#E9FF00", "#D2E900", "#91D700", "#7F8A09", "#777404",
        /* 42-47 */"#B3FFAC", "#87F380", "#00FF18", "#00DC00", "#009500", "#007700",
        /* 48-53 */"#004E09", "#BBEDF1", "#6AFFF2", "#00F2E7", "#00FFFF", "#00C7BE",
        /* 54-59 */"#007876", "#CDF5FC", "#9DD6FF", "#4398EF", "#0B98F4", "#0066BD",
        /* 60-65 */"#0045C0", "#003280", "#BBB0FF", "#9A80FF", "#846CFF", "#8000FF",
        /* 66-71 */"#7700AA", "#670084", "#DBD2C6", "#BDA38B", "#A68C71", "#8A7443",
        /* 72-74 */"#78561A", "#543500", "#3E2700"
    )

    /** 每秒价格 */
    const val DEFAULT_PRICE_PER_SECOND = 5

    /** 用户默认免费时长（单位：秒） */
    const val DEFAULT_FREE_SECONDS_USER = 60
}
