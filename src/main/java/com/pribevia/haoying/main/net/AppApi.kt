/*
 * Declares Retrofit suspend endpoints for app-wide data: server config, living info, banners, the
 * phone-required check and a heartbeat.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.LivingInfoBean
import com.google.gson.JsonObject
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.EmptyBean
import com.calvirix.common.provider.account.BannerInfoBean
import com.calvirix.common.provider.main.AppInitConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppApi {

    // 获取服务器配置信息
    @POST("app/appConfig/")
    suspend fun getAppConfig(): BaseBean<AppInitConfig>

    @GET("sys/getLivingInfo")
    suspend fun getLivingInfo(): BaseBean<LivingInfoBean>

    @GET("sys/banners")
    suspend fun getBannerInfo(): BaseBean<BannerInfoBean>

    @GET("sys/checkPhoneRequired")
    suspend fun checkPhoneRequired(): BaseBean<JsonObject>

    /**
     * heartBeat takes a raw okhttp RequestBody and returns EmptyBean rather than BaseBean, so the
     * caller builds the body and its media type itself.
     */
    @POST("sys/heartBeat")
    suspend fun heartBeat(@Body body: RequestBody): EmptyBean
}
