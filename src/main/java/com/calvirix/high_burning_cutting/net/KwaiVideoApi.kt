package com.calvirix.high_burning_cutting.net

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.DataList
import com.calvirix.high_burning_cutting.bean.TaskInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kwai video task endpoints: fetch one task by numeric id, list tasks page by page, or submit a
 * new task.
 */
interface KwaiVideoApi {

    @GET("kwai/videoTask/{id}")
    suspend fun getTaskInfoNet(@Path("id") id: Long): BaseBean<TaskInfo>

    /**
     * The caller supplies pageNum and pageSize as query parameters, and the data comes wrapped in
     * DataList.
     */
    @GET("kwai/videoTask/list")
    suspend fun getTaskListNet(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseBean<DataList<TaskInfo>>

    /**
     * Submission returns a bare Long as its data.
     */
    @POST("kwai/videoTask")
    suspend fun submitTaskNet(@Body jsonBody: JsonBody): BaseBean<Long>
}
