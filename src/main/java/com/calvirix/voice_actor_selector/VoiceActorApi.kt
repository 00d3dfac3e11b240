/*
 * Retrofit endpoint that fetches one page of voice actors by page size and page number.
 */
package com.calvirix.voice_actor_selector

import retrofit2.http.GET
import retrofit2.http.Query

interface VoiceActorApi {

    @GET("tts/voicelist")
    suspend fun getVoiceRoleList(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): BaseResponse<ResponseVoiceActor>
}
