/*
 * Retrofit contract for the image-to-video backend: it covers an upload token, the task price,
 * task submission, paged task listing and detail, and the text-video template and category lists.
 * Every method suspends and wraps its result in BaseBean or BasePageBean, and the two paged list
 * endpoints may return null.
 */
package com.calvirix.imagetransvideo

import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.imagetransvideo.bean.ResponseCommitTask
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail
import com.calvirix.imagetransvideo.bean.ResponseTextVideoTemplate
import com.calvirix.imagetransvideo.bean.ResponseUploadToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * When a caller omits it, type defaults to 2 in getTaskList. categoryName is sent only when it is
 * non-null, because Retrofit drops null query parameters.
 */
interface ImageTransVideoInterface {

    //获取上传token
    @GET("qiniu/token")
    suspend fun getUploadToken(): BaseBean<ResponseUploadToken?>

    //获取AI任务价格
    @GET("task/taskprice")
    suspend fun getAiTaskPrice(): BaseBean<AITaskPrice?>

    //提交任务
    @POST("imgToVideo/submitTask")
    suspend fun commitTask(@Body jsonBody: JsonBody): BaseBean<ResponseCommitTask>

    //获取任务列表
    @GET("imgToVideo/list")
    suspend fun getTaskList(
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int = 2
    ): BasePageBean<ResponseTaskDetail>?

    //任务详情
    @GET("imgToVideo/model")
    suspend fun getTaskDetail(@Query("id") id: String): BaseBean<ResponseTaskDetail>

    //获取文字视频模板列表
    @GET("imgToVideo/template/list")
    suspend fun getTextVideoTemplateList(
        @Query("type") type: Int,
        @Query("categoryName") categoryName : String?=null
    ): BasePageBean<ResponseTextVideoTemplate>?

    //获取文字视频模板分类列表
    @GET("imgToVideo/template/category/list")
    suspend fun getTextVideoTemplateCategoryList(@Query("type") type: Int): BaseBean<List<String>>


}
