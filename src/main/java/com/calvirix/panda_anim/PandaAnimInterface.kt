/*
 * Declares the Retrofit endpoints for getting an upload token, submitting audio for speech
 * recognition and querying a recognition task by id. Each response comes wrapped in BaseBean.
 */
package com.calvirix.panda_anim

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.panda_anim.bean.ResponseTask
import com.calvirix.panda_anim.bean.ResponseTextFromAudio
import com.calvirix.panda_anim.bean.ResponseUploadToken

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PandaAnimInterface {
    @GET("qiniu/token")
    suspend fun getUploadToken(): BaseBean<ResponseUploadToken>

    @POST("speechrecognitetask/submit")
    suspend fun audio2Text(@Body jsonBody: JsonBody): BaseBean<ResponseTask>

    /**
     * The id is sent as the id query parameter.
     */
    @GET("speechrecognitetask/model")
    suspend fun getAudio2Text(@Query("id") id: String): BaseBean<ResponseTextFromAudio>
}
