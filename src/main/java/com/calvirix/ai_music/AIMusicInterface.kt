/*
 * Declares the Retrofit endpoints for AI music: a POST that submits a generation request as a JSON
 * body, and a paged GET that lists tasks.
 */
package com.calvirix.ai_music

import com.calvirix.ai_music.bean.ResponseTaskDetail
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.DataList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AIMusicInterface {
    /**
     * 提交任务
     */
    @POST("aiMusic/generate")
    suspend fun commitTask(@Body jsonBody: JsonBody): BaseBean<List<String>>

    /**
     * Every query parameter defaults to null, and Retrofit leaves null query values out of the
     * URL.
     */
    @GET("aiMusic/list")
    suspend fun getTaskList(
        @Query("id") id: String? = null,
        @Query("status") status: Int? = null,
        @Query("pageNum") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
    ): BaseBean<DataList<ResponseTaskDetail>>
}
