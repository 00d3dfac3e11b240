/*
 * Carries the price of each kind of AI task as plain integers.
 */
package com.calvirix.common.provider.main

/**
 * A nullable field means that task's price can be absent. Digital-person video uses three values:
 * a price per second, free seconds per user, and the member's remaining count.
 */
data class AITaskPrice(
    val bizhiTaskPrice: Int,
    val novelTaskPrice: Int,
    val mjNovelTaskCoinPrice: Int?,
    val regenerateNovelTaskPrice: Int,
    val decompressVideoTaskCoinPrice: Int,

    val digitalVideoPricePerSecond: Int,

    val digitalFreeSecondPerUser: Int,

    //数字人视频会员剩余条数
    val digitalLimitRemainCoin: Int,

    //文生动画价格
    val txt2AniPrice: Int,

    //每次对话费用
    val perDialogMsgPrice: Int,

    val midjourneyPrice: Int,

    val niantuTaskCoinPrice: Int,
    val ghostCutTaskCoinPrice: Int?,

    val shortplayTaskCoinPrice: Int?,

    val videoAssistantPrice: Int?,

    val blurMixVideoPrice: Int?,

    val imgToVideoPrice: Int?,
    val textToVideoPrice: Int?,
)
