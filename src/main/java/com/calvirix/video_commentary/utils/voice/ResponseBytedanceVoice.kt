/*
 * Holds a voice response; every field is nullable and defaults to null.
 */
package com.calvirix.video_commentary.utils.voice

data class ResponseBytedanceVoice(
    val task_id: String? = null,
    val namespace: String? = null,
    val data: String? = null,
    val payload: String? = null,
    val status_code: Int? = null,
    val status_text: String? = null
) {
    companion object {
        /**
         * Success value for status_code; a null status_code never equals it.
         */
        const val STATUS_OK = 20000000
    }
}
