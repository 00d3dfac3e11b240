/*
 * Declares one suspend POST endpoint that sends query map parameters and a raw body, and returns
 * ResponseBytedanceVoice.
 */
package com.calvirix.video_commentary.net

import com.calvirix.video_commentary.utils.voice.ResponseBytedanceVoice

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface BytedanceApi {
    /**
     * The map supplies every query parameter for this call.
     */
    @POST("api/v1/invoke")
    suspend fun splitVoice(
        @QueryMap params: Map<String, String>,
        @Body body: RequestBody
    ): ResponseBytedanceVoice
}
