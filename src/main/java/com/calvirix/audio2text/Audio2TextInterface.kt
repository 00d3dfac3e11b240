/*
 * Retrofit endpoints that suspend: one submits a recognition task from a JSON body, the other
 * fetches that task's result by id.
 */
package com.calvirix.audio2text

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Audio2TextInterface {
    @POST("speechrecognitetask/submit")
    suspend fun audio2Text(@Body jsonBody: JsonBody): BaseBean<ResponseTask>

    @GET("speechrecognitetask/model")
    suspend fun getAudio2Text(@Query("id") id: String): BaseBean<ResponseTextFromAudio>
}
