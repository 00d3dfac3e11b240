package com.pribevia.haoying.main.bean

/**
 * @ClassName: AiSubmitTask
 */
data class AiSubmitTask(
    var size: SubmitSize = SubmitSize(720, 720),
    var styleList: List<SubmitStyle>? = null,
    var text: String? = null,
    var modelType: String,
    var channel: String? = null,
    var referUrl: String? = null,
    var referSimilarity: Int? = null,
    var taskTarget: Int? = null,

    var maskUrl: String? = null,

    var originUrl: String? = null,

    var modelId: Int? = null,

    var poseType: String? = null
)
