/*
 * Declares the one-click film endpoints as Retrofit suspend calls, each returning the server's
 * wrapped result, plus two helpers built on them. Project creation and the batch image and video
 * jobs post a JsonBody, while lookups pass query parameters. updateShot merges an
 * AIOneClickUpdateShotRequest with projectId, projectType and the shot under key id, posts it
 * through updateOrAddShot and reduces the reply to isSuccess(). generateShotVideo then posts to
 * genVideo, naming the shot under key shotId rather than id, so the two bodies are built
 * differently.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.AIOneClickUpdateShotRequest
import com.pribevia.haoying.main.bean.ResponseAiDramaStyles
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProjectCreate
import com.pribevia.haoying.main.bean.ResponseOneClickFilmShot
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AiOneClickFilmApi {

    // 创建项目
    @POST("oneClickFilm/project/create")
    suspend fun createProject(@Body body: JsonBody): BaseBean<ResponseOneClickFilmProjectCreate>

    // 单项目 详情
    @GET("oneClickFilm/model")
    suspend fun getModel(@Query("id") id: Long, @Query("projectType")  projectType: String? = null): BaseBean<ResponseOneClickFilmProject>

    // 修改/增加镜头
    @POST("oneClickFilm/shot/updateOrAdd")
    suspend fun updateOrAddShot(@Body body: JsonBody): BaseBean<Any>

    // 项目列表
    @GET("oneClickFilm/list")
    suspend fun getList(
        @Query("projectType") projectType: String? = null,
        @Query("userId") userId: String?,
        @Query("status") status: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BasePageBean<ResponseOneClickFilmProject>

    // 生成所有镜头的分镜图
    @POST("oneClickFilm/project/genImages")
    suspend fun genImages(@Body body: JsonBody): BaseBean<Any>

    // 生成所有镜头的视频
    @POST("oneClickFilm/project/genVideos")
    suspend fun genVideos(@Body body: JsonBody): BaseBean<Any>

    // 根据IDs查询镜头信息
    @GET("oneClickFilm/shot/model")
    suspend fun getShotModels(@Query("ids") ids: String): BaseBean<List<ResponseOneClickFilmShot>>


    /**
     * 获取AI短剧风格列表
     */
    @GET("oneClickFilm/styles")
    suspend fun getAiDramaStyles(): BaseBean<ResponseAiDramaStyles>

    /**
     * 删除镜头 - DELETE /oneClickFilm/shot/delete
     *
     * 参数：
     *   - projectId 项目 id
     *   - id 镜头 id
     */
    @DELETE("oneClickFilm/shot/delete")
    suspend fun deleteShot(
        @Query("projectId") projectId: Long,
        @Query("id") id: Long,
    ): BaseBean<Any>

    /**
     * 重新生成分镜图
     * POST /oneClickFilm/shot/resetImage
     */
    @POST("oneClickFilm/shot/resetImage")
    suspend fun resetImage(@Body body: JsonBody): BaseBean<Any>

    /**
     * 单条镜头生成视频
     * POST /oneClickFilm/shot/genVideo
     */
    @POST("oneClickFilm/shot/genVideo")
    suspend fun genVideo(@Body body: JsonBody): BaseBean<Any>
}

/** 修改镜头: the request's fields for the shot [shotId] through updateOrAddShot; true when the server took them */
suspend fun AiOneClickFilmApi.updateShot(
    projectId: Long,
    projectType: String,
    shotId: Long,
    request: AIOneClickUpdateShotRequest
): Boolean = updateOrAddShot(
    JsonBody().setParam(request).putParam("projectId", projectId).putParam("projectType", projectType)
        .putParam("id", shotId)
).isSuccess()

/** 单条镜头生成视频 with what updateShot stored for the shot */
suspend fun AiOneClickFilmApi.generateShotVideo(projectId: Long, projectType: String, shotId: Long) =
    genVideo(JsonBody().putParam("projectId", projectId).putParam("projectType", projectType).putParam("shotId", shotId))
