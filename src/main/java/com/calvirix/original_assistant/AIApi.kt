/*
 * Declares Retrofit suspend endpoints. One POST commits a task, and GET calls fetch the task price
 * and report a composition's failure or success by id. Each call wraps its result in AIBaseBean.
 */
package com.calvirix.original_assistant

import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.original_assistant.bean.AIBaseBean
import com.calvirix.original_assistant.bean.ResponseTaskCommit

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paths are relative, so they resolve against the base URL of the Retrofit instance that
 * builds this interface.
 */
interface AIApi {

    // 任务提交
    @POST("videoassistant/sumbit")
    suspend fun commitTask(): AIBaseBean<ResponseTaskCommit>

    // 任务价格
    @GET("task/taskprice")
    suspend fun getAiTaskPrice(): AIBaseBean<AITaskPrice>

    // 通知后台合成失败
    @GET("videoassistant/failure")
    suspend fun composeFailed(
        @Query("id") id: String
    ): AIBaseBean<Unit>

    // 通知后台合成成功
    @GET("videoassistant/success")
    suspend fun composeSuccess(
        @Query("id") id: String
    ): AIBaseBean<Unit>

}
