/*
 * Declares the Retrofit endpoints for video-to-script tasks: submitting a task from a JSON body,
 * listing tasks of one type page by page, and fetching one finished task by type and id.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import com.pribevia.haoying.main.bean.ResponseVideoToScriptTask
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getTaskList returns a BasePageBean rather than a BaseBean. No path starts with "/", so each
 * resolves relative to the base URL.
 */
interface VideoToScriptApi {

    /**
     * 转文案任务提交
     */
    @POST("speechrecognitetask/submit")
    suspend fun submitTask(@Body jsonBody: JsonBody): BaseBean<ResponseVideoToScriptTask>

    /**
     * 转文案任务列表
     */
    @GET("speechrecognitetask/list")
    suspend fun getTaskList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int ,
    ): BasePageBean<ResponseVideoToScriptDetail>

    /**
     * 转文案任务完成详情
     */
    @GET("speechrecognitetask/model")
    suspend fun getTaskDetail(
        @Query("type") type: Int,
        @Query("id") id: String
    ): BaseBean<ResponseVideoToScriptDetail>

}
