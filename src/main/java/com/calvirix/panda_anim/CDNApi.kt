/*
 * Declares suspending Retrofit calls that fetch JSON lists from the CDN: roles, motions for one
 * role, scenes and render styles. Calls are made through the wrappers in CDNApi_ApiImplKt.
 */
package com.calvirix.panda_anim

import com.calvirix.panda_anim.bean.ResponseAnimStyle
import com.calvirix.panda_anim.bean.ResponseRole
import com.calvirix.panda_anim.bean.ResponseRoleMotion
import com.calvirix.panda_anim.bean.ResponseScene
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each list call with a t query defaults it to the current time in ms, so every request URL
 * differs. getMotionList takes no t; it builds the file name from the role path segment instead.
 */
interface CDNApi {

    /**
     * 获取角色列表
     */
    @GET("anim/rolesCoverList.json")
    suspend fun getRoleList(@Query("t") t: Long = System.currentTimeMillis()):
            List<ResponseRole>

    /**
     * 获取角色动作列表
     */
    @GET("anim/role/actions/{role}-action.json")
    suspend fun getMotionList(@Path("role") role: String): List<ResponseRoleMotion>

    /**
     * 获取场景列表
     */
    @GET("anim/scene/sceneList.json")
    suspend fun getAnimSceneList(
        @Query("t") t: Long = System.currentTimeMillis()
    ): List<ResponseScene>

    /**
     * 获取动画渲染列表
     */
    @GET("anim/animStyleList.json")
    suspend fun getAnimStyleList(
        @Query("t") t: Long = System.currentTimeMillis()
    ): List<ResponseAnimStyle>


}
