/*
 * Immutable request payload for a backend de-weight submission: source URLs, integer feature
 * switches, inpaint masks, language defaults and voice-subtitle settings, with nested data classes
 * for the structured parts.
 */
package com.pribevia.haoying.main.bean

/**
 * Only the languages, needWanyin (1) and wyTaskType ("FULL") have defaults; every other parameter,
 * including the nullable extraOptions, must be passed explicitly.
 */
data class BackendDeWeightSubmitBean(
    val urls: List<String>,
    val needTrim: Int,
    val needMask: Int,
    val needMirror: Int,
    val needShift: Int,
    val needChineseOcclude: Int,
    val videoInpaintLang: String = "all",
    val videoInpaintMasks: List<InPaintMask>,
    val needCrop: Int,
    val sourceLang: String = "zh",
    val lang: String = "zh",
    val needWanyin: Int = 1,
    val wyTaskType: String = "FULL",
    val wyNeedText: Int,
    val wyVoiceParam: VoiceSubtitleConfig,
    val extraOptions: ExtraOptions?
) {

    /**
     * Omitting start and end gives the range 0 to 99999; region holds FloatArray values, which the
     * generated equals compares by reference, not contents.
     */
    data class InPaintMask(
        val type: String,
        val start: Int = 0,
        val end: Int = 99999,
        val region: List<FloatArray>
    )

    /**
     * Both fields are nullable with no defaults, so callers pass null explicitly to leave one out.
     */
    data class VoiceSubtitleConfig(val id: Int?, val font_param: SubtitleConfig?)

    /**
     * Giving only style yields font_size 32 and position 0.727f.
     */
    data class SubtitleConfig(val style: String, val font_size: Int = 32, val position: Float = 0.727f)


    /**
     * 是否修改MD5（true-开 false-关）
     * 是否删除关键帧（true-开 false-关）
     * 是否开启色彩调整（true-开 false-关）
     * 是否开启锐化（true-开 false-关）
     * 是否开启预告视频（true-开 false-关）
     * 是否启动加速（true-开 false-关）
     */
    data class ExtraOptions(val extra_trim_config: Map<String,String>?)

    /**
     * Six typed Boolean switches, matching in order the toggles listed above ExtraOptions.
     */
    data class ExtraTrimConfig(val modify_md5:Boolean, val extract_frame_on: Boolean, val adjust_color_on: Boolean, val adjust_sharpness_on: Boolean, val crop_trailer_on: Boolean, val speedup_on: Boolean)

}
