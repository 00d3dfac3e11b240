/*
 * Declares the speech service endpoints, one posting a generation request and one fetching
 * configuration, each wrapped in BaseBean.
 */
package com.calvirix.tts

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TtsApi {
    @POST("tts/generate")
    suspend fun generate(@Body body: JsonBody): BaseBean<VoxCpmData>

    @GET("tts/config")
    suspend fun getConfig(): BaseBean<VoxTtsConfig>
}
