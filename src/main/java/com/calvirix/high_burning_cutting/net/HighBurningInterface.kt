/*
 * Retrofit declarations for the high-burning-cutting endpoints: task price, upload token, task
 * detail, submission and finishing. Each call suspends and returns the server's BaseBean envelope.
 */
package com.calvirix.high_burning_cutting.net

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.high_burning_cutting.bean.ResponseTaskCommit
import com.calvirix.high_burning_cutting.bean.ResponseTaskDetail
import com.calvirix.high_burning_cutting.bean.ResponseUploadToken

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HighBurningInterface {

    @GET("task/taskprice")
    suspend fun getAiTaskPrice(): BaseBean<AITaskPrice>

    @GET("qiniu/token")
    suspend fun getUploadToken(): BaseBean<ResponseUploadToken>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path as the other endpoints are.
     */
    @GET("/burncutvideo/model")
    suspend fun getTaskDetail(@Query("id") id: String): BaseBean<ResponseTaskDetail>

    /**
     * The request body is whatever JsonBody the caller builds; this interface fixes no fields.
     */
    @POST("burncutvideo/submit")
    suspend fun submitTask(@Body jsonBody: JsonBody): BaseBean<ResponseTaskCommit>

    /**
     * The star projection means the response's data payload is not read as any specific type.
     */
    @GET("burncutvideo/finish")
    suspend fun finishTask(@Query("id") id: String): BaseBean<*>
}
