package com.calvirix.caption_property

object Constants {
    /**
     * 120000 ms is 120 seconds, or two minutes.
     */
    const val MAX_DURATION_MS = 120000L
    const val DEFAULT_PRICE_PER_SECOND = 5
    /**
     * 60 seconds, or one minute, by the name a per-user free allowance.
     */
    const val DEFAULT_FREE_SECONDS_USER = 60


    /**
     * Each entry is "#RRGGBB" with no alpha digits. Entries are not unique: "#C0002F" and
     * "#9A0033" each appear twice, so an index, not the color string, tells choices apart.
     */
    val captionColors = arrayOf(
        "#FFFFFF",//白
        "#ABABAB",//稍深白色
        "#686868",//稍深白色
        "#303030",//黑
        "#B1FE02",//闪耀绿
        "#48CEFF",//天蓝
        "#F95CFF",//亮紫
        "#FF4A60",//深粉
        "#FFDE00",//闪耀黄
        "#FFE5E3",//奶油色
        "#FFD4E4",//淡粉
        "#FF5F99",//稍深-粉
        "#D40C81",//深玫红
        "#B2007A",//暗玫瑰红
        "#6C1854",//黑莓
        "#FFAFC6",//浅粉

        "#FF81A6",//稍深浅粉
        "#FA5051",//玫红
        "#FF1536",//稍深-玫红
        "#C0002F",//深玫红
        "#9A0033",//深玫红
        "#FFAF9D",//欧红粉

        "#FFA080",//稍深-欧红粉
        "#FF8455",//稍深-欧红粉
        "#EF660A",//欧橙
        "#C04C00",//深橙
        "#9F4100",//深橙
        "#C0002F",//深玫红
        "#9A0033",//深玫红

        "#F0DCB4",//亮杏黄
        "#EED48B",//稍深-亮杏黄
        "#FFDB73",//阳光黄
        "#FFD700",//金属金
        "#CA8E00",//深金属金
        "#D27802",//深金属金

        "#FFFFE6",//亮柠檬黄
        "#FAF174",//酸橙黄
        "#E9FF00",//稍深-酸橙黄
        "#D2E900",//深酸橙黄
        "#91D700",//草地绿
        "#7F8A09",//深草地绿
        "#777404",//深草地绿

        "#B3FFAC",//亮苹果绿
        "#87F380",//亮苹果绿
        "#00FF18",//SPARK绿
        "#00DC00",//SPARK绿
        "#009500",//深SPARK绿
        "#007700",//深SPARK绿
        "#004E09",//深SPARK绿

        "#BBEDF1",//浅复古蓝
        "#6AFFF2",//汽车蓝
        "#00F2E7",//水蓝
        "#00FFFF",//水蓝
        "#00C7BE",//深水蓝
        "#007876",//深水蓝
        "#CDF5FC",//浅卡罗莱纳蓝

        "#9DD6FF",//浅卡罗莱纳蓝
        "#4398EF",//配色方案天蓝
        "#0B98F4",//推特蓝
        "#0066BD",//深推特蓝
        "#0045C0",//深推特蓝
        "#003280",//深推特蓝
        "#BBB0FF",//浅长春花蓝

        "#9A80FF",//深复古紫
        "#846CFF",//亮亮紫
        "#8000FF",//电光紫
        "#7700AA",//深电光紫
        "#670084",//深电光光紫
        "#DBD2C6",//煤色

        "#BDA38B",//沙丁鱼灰
        "#A68C71",//棕温灰
        "#8A7443",//刚铜色
        "#78561A",//刚铜色
        "#543500",//雪佛兰
        "#3E2700"//深雪佛兰
    )
}
