/*
 * Describes a voice split request: a required model name plus optional audio and extra settings,
 * both mutable.
 */
package com.calvirix.video_commentary.utils.voice

data class VoiceSplitRequest(
    val model: String,
    var audio_info: VoiceSplitRequestAudioInfo? = null,
    var extra:VoiceSplitRequestExtra? = null
){
    /**
     * Values for model, one per separation target.
     */
    companion object{
        const val MODEL_HUMAN="2track_vocal"//分离人声
        const val MODEL_BACKGROUND="2track_acc"//分离背景音
    }
}
