/*
 * Retrofit contract that reads the material list JSON file from the CDN base URL.
 */
package com.calvirix.imagetransvideo

import com.calvirix.imagetransvideo.bean.ResponseMaterial
import retrofit2.http.GET

interface CDNApi {

    //获取素材列表
    @GET("image2video-material.json")
    suspend fun getMaterialList(): List<ResponseMaterial>?


}
