/*
 * Declares the suspend Retrofit endpoints for the short-play task service and related lookups:
 * task detail, submission, caption and role upload, finishing, voice lists, duration limits, audio
 * separation, split and upload tokens, and task pricing. The bodies for submission and caption
 * upload are raw RequestBody values that the callers build. Responses come back in either
 * AIBaseBean or BaseBean, so each caller must unwrap the envelope that its endpoint declares.
 */
package com.calvirix.video_commentary.net

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.video_commentary.bean.AIBaseBean
import com.calvirix.video_commentary.bean.AIPageListBean
import com.calvirix.video_commentary.bean.NovelVoiceRoleBean
import com.calvirix.video_commentary.bean.ResponseAudioSeparateDetail
import com.calvirix.video_commentary.bean.ResponseAudioSeparateTask
import com.calvirix.video_commentary.bean.ResponseDurationConfig
import com.calvirix.video_commentary.bean.ResponseSplitToken
import com.calvirix.video_commentary.bean.ResponseSubmitTask
import com.calvirix.video_commentary.bean.ResponseTaskDetail
import com.calvirix.video_commentary.bean.ResponseUploadToken

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so they resolve against the base URL of whatever builds this interface; in
 * this code that is NetManager.get.
 */
interface AIApi {
    //获取任务详情
    @GET("shortplaytask/model")
    suspend fun getTaskDetail(@Query("id") taskId: String): AIBaseBean<ResponseTaskDetail>

    //提交任务
    @POST("shortplaytask/sumbit")
    suspend fun submitTask(@Body body: RequestBody): AIBaseBean<ResponseSubmitTask>

    //上传识别结果和角色
    @POST("shortplaytask/confirmRoleCaption")
    suspend fun uploadRoleCaption(@Body body: RequestBody): AIBaseBean<*>

    //根据上传结果完成任务
    @GET("shortplaytask/finished")
    suspend fun finishTask(@Query("id") id: String): AIBaseBean<*>


    //获取语音合成的音色列表
    @GET("tts/voicelist")
    suspend fun getVoiceRoleList(
        @Query("source") source: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIPageListBean<NovelVoiceRoleBean>

    /**
     * This call and the other BaseBean calls use the common envelope rather than AIBaseBean.
     */
    @GET("sys/shortPlayTaskMaxDuration")
    suspend fun getDurationConfig(): BaseBean<ResponseDurationConfig>

    @GET("audio/separate/model")
    suspend fun getAudioSeparateTaskDetail(@Query("id") id: String): BaseBean<ResponseAudioSeparateDetail>

    /**
     * The token is fetched from the shortplaytask path, separately from the upload token below.
     */
    @GET("shortplaytask/voiceToken")
    suspend fun getSplitVoiceToken(): AIBaseBean<ResponseSplitToken>

    /**
     * Takes a JsonBody rather than a raw RequestBody.
     */
    @POST("audio/separate/submitTask")
    suspend fun submitAudioSeparateTask(@Body jsonBody: JsonBody): BaseBean<ResponseAudioSeparateTask>

    /**
     * Returns a ResponseUploadToken from the qiniu/token path.
     */
    @GET("qiniu/token")
    suspend fun getUpToken(): BaseBean<ResponseUploadToken>

    @GET("task/taskprice")
    suspend fun getAiTaskPrice(): AIBaseBean<AITaskPrice>
}
