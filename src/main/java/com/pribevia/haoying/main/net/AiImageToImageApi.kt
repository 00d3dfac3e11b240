/*
 * Declares the Retrofit endpoints for image-to-image tasks as suspend functions: a paged task
 * list, task submission with a JSON body, and a lookup of a single task by id.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.ResponseAiImageToImageDetail
import com.pribevia.haoying.main.bean.ResponseAiImageToImageTask
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves a null userId out of the list query, and the list items and the single lookup
 * share the ResponseAiImageToImageDetail type.
 */
interface AiImageToImageApi {
    // 获取任务列表分页数据
    @GET("img2img/list")
    suspend fun getTaskList(@Query("userId") userId: String?, @Query("pageNum") page: Int, @Query("pageSize") pageSize: Int): BasePageBean<ResponseAiImageToImageDetail>

    // 请求任务
    @POST("img2img/submitTask")
    suspend fun submitTask(@Body jsonBody: JsonBody): BaseBean<ResponseAiImageToImageTask>

    // 获取任务详情
    @GET("img2img/model")
    suspend fun getTaskDetail(@Query("id") id: String): BaseBean<ResponseAiImageToImageDetail>
}
