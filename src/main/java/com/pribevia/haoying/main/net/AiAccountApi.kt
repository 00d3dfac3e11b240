/*
 * Declares suspend Retrofit endpoints for AI account tasks: a category tree, a paged task list, a
 * task detail fetched by id, and task submission with a JSON body. The list and detail calls share
 * ResponseAiAccountDetail, while submission returns its own type. The list wraps its results in
 * BasePageBean rather than BaseBean.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.AiAccountCategoryItem
import com.pribevia.haoying.main.bean.ResponseAiAccountDetail
import com.pribevia.haoying.main.bean.ResponseAiAccountSubmit
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, and pageNum, pageSize and id are sent as URL query parameters.
 */
interface AiAccountApi {
    /**
     * 获取AI号分类树
     */
    @GET("aiAccount/categories")
    suspend fun getCategories(): BaseBean<List<AiAccountCategoryItem>>

    /**
     * AI号任务列表
     */
    @GET("aiAccount/list")
    suspend fun getTaskList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BasePageBean<ResponseAiAccountDetail>

    /**
     * AI号任务详情
     */
    @GET("aiAccount/model")
    suspend fun getTaskDetail(@Query("id") id: String): BaseBean<ResponseAiAccountDetail>

    /**
     * 提交AI号任务
     */
    @POST("aiAccount/submitTask")
    suspend fun submitTask(@Body jsonBody: JsonBody): BaseBean<ResponseAiAccountSubmit>
}
