/*
 * Declares suspend Retrofit endpoints for AI copywriting under the agent/scripts path: a category
 * tree, a paged script list, creation from a JSON body and a detail view by id. Creation returns
 * ResponseAiCopywritingTask, while the list and detail calls both return
 * ResponseAiCopywritingDetail.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.AiCopywritingCategory
import com.pribevia.haoying.main.bean.ResponseAiCopywritingDetail
import com.pribevia.haoying.main.bean.ResponseAiCopywritingTask
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The getTaskDetail id is a String sent as the id query parameter, and the list paging values go
 * out as pageNum and pageSize.
 */
interface AiCopywritingApi {
    /**
     * 获取AI文案分类树
     */
    @GET("agent/scripts/categories")
    suspend fun getCategories(): BaseBean<List<AiCopywritingCategory>>

    /**
     * 我的文案列表
     */
    @GET("agent/scripts/list")
    suspend fun getTaskList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BasePageBean<ResponseAiCopywritingDetail>

    /**
     * 生成文案
     */
    @POST("agent/scripts/create")
    suspend fun submitTask(@Body jsonBody: JsonBody): BaseBean<ResponseAiCopywritingTask>

    /**
     * 查看文案生成明细
     */
    @GET("agent/scripts/model")
    suspend fun getTaskDetail(@Query("id") id: String): BaseBean<ResponseAiCopywritingDetail>
}
