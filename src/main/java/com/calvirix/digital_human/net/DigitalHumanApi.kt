/*
 * Declares the Retrofit endpoints of the digital-human feature: upload token, task submission,
 * list, detail and finish, prompt expansion, voice list, task price, duration limit and
 * speech-to-text. Every response type is nullable and comes wrapped in BaseBean, AIBaseBean,
 * BasePageBean or BaseResponse. digitalHumanApi and suspendDigitalHumanApi give access to it.
 */
package com.calvirix.digital_human.net

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.digital_human.bean.AIBaseBean
import com.calvirix.digital_human.bean.AiStringData
import com.calvirix.digital_human.bean.BaseResponse
import com.calvirix.digital_human.bean.ResponseDurationConfig
import com.calvirix.digital_human.bean.ResponseTask
import com.calvirix.digital_human.bean.ResponseTaskDetail
import com.calvirix.digital_human.bean.ResponseTextFromAudio
import com.calvirix.digital_human.bean.ResponseUploadToken
import com.calvirix.digital_human.bean.ResponseVoiceActor
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getTaskList always asks for page 1 with 10 items, because those values are fixed in the path and
 * only userId changes. Speech recognition takes two calls: audio2Text submits a JsonBody and gets
 * back a ResponseTask, and getAudio2Text then fetches the text by id. getAudio2Text's path starts
 * with a slash, so Retrofit resolves it from the host root rather than under the base URL's path.
 */
interface DigitalHumanApi {

    /**
     * The relative path is appended to the configured base URL.
     */
    @GET("qiniu/token")
    suspend fun getUploadToken(): BaseBean<ResponseUploadToken?>?

    @POST("digitalhuman/v2/submit")
    suspend fun commitTask(@Body body: RequestBody): BaseBean<ResponseTask?>?

    @POST("text/expandToSDPrompt")
    suspend fun getAiPicAiExt(@Body body: RequestBody): AIBaseBean<AiStringData?>?

    @GET("digitalhuman/v2/list?pageSize=10&pageNum=1")
    suspend fun getTaskList(@Query("userId") id: String): BasePageBean<ResponseTaskDetail?>?

    @GET("digitalhuman/v2/model")
    suspend fun getTaskDetail(@Query("id") id: String): BaseBean<ResponseTaskDetail?>?

    @GET("digitalhuman/v2/finish")
    suspend fun finishTask(@Query("id") id: String): BaseBean<*>?

    @GET("tts/voicelist")
    suspend fun getVoiceRoleList(@Query("pageSize") pageSize: Int, @Query("pageNum")  pageNum: Int ): BaseResponse<ResponseVoiceActor>?

    @GET("task/taskprice")
    suspend fun getAiTaskPrice(): AIBaseBean<AITaskPrice?>?

    @GET("sys/shortPlayTaskMaxDuration")
    suspend fun getDurationConfig(): BaseBean<ResponseDurationConfig?>?

    @POST("speechrecognitetask/submit")
    suspend fun audio2Text(@Body jsonBody: JsonBody): BaseBean<ResponseTask>?

    @GET("/speechrecognitetask/model")
    suspend fun getAudio2Text(@Query("id") id: String): BaseBean<ResponseTextFromAudio?>?

}
