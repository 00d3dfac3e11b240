/*
 * Token response where success, token, appKey and errorMsg are all declared non-null.
 */
package com.calvirix.video_commentary.bean

data class ResponseSplitToken(
    val success: Boolean,
    val token: String,
    val appKey: String,
    val errorMsg: String,
)
