/*
 * Declares the Retrofit endpoints for this feature: reading the AI task price, reading the
 * duration configuration, and submitting a task as a JSON body; each is a suspend call wrapped in
 * BaseBean with a nullable payload.
 */
package com.calvirix.video_recreation

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.video_recreation.bean.ResponseDurationConfig
import com.calvirix.video_recreation.bean.ResponseTask
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VideoRecreationInterface {

    /**
     * 获取AI任务价格
     */
    @GET("task/taskprice")
    suspend fun getAiTaskPrice(): BaseBean<AITaskPrice?>

    /**
     * 获取时长配置
     */
    @GET("sys/shortPlayTaskMaxDuration")
    suspend fun getDurationConfig(): BaseBean<ResponseDurationConfig?>

    /**
     * 提交任务
     */
    @POST("secondworkapi/submitV2")
    suspend fun submitTask(@Body jsonBody: JsonBody): BaseBean<ResponseTask?>

}
