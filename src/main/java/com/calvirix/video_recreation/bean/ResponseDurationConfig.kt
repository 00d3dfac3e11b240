/*
 * Holds one duration value read from a response, which is nullable because it may be absent.
 */
package com.calvirix.video_recreation.bean

data class ResponseDurationConfig(
    val ghostCutDuration : Int?
)
