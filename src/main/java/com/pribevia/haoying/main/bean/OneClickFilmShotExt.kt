/*
 * Gson target for a shot's extJson, holding only an optional voice.
 */
package com.pribevia.haoying.main.bean

internal data class OneClickFilmShotExt(
    val voice: AiVoiceConfig? = null
)
