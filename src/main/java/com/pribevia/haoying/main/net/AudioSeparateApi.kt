/*
 * Declares the audio separation endpoints as suspend Retrofit calls. One call posts a task, one
 * fetches a task by id and one pages through tasks. The wrappers in AudioSeparateApi_ApiImpl run
 * these calls on one shared instance.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.ResponseAudioSeparateDetail
import com.pribevia.haoying.main.bean.ResponseAudioSeparateTask
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AudioSeparateApi {


    /**
     * The JsonBody is sent as built by the caller, so the request fields are set at the call site.
     */
    @POST("audio/separate/submitTask")
    suspend fun submitTask(
        @Body jsonBody: JsonBody
    ): BaseBean<ResponseAudioSeparateTask>


    @GET("audio/separate/model")
    suspend fun getTaskDetail(
        @Query("id") id: String
    ): BaseBean<ResponseAudioSeparateDetail>

    /**
     * Paging is driven by the caller, which passes pageNum and pageSize straight into the query;
     * Retrofit leaves a null userId out of the URL.
     */
    @GET("audio/separate/list")
    suspend fun getTaskList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?
    ): BasePageBean<ResponseAudioSeparateDetail>
}
