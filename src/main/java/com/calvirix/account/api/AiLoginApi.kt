/*
 * Declares the relative-path endpoints of the account backend: reads of profile, counts and VIP
 * info, a name update, logout and logoff, SMS code, the login variants, phone binding, redemption
 * codes and system config. Every call is a suspend function that returns a BaseBean wrapper, so
 * callers unwrap the payload themselves. Paths resolve against the base URL of the Retrofit
 * instance that creates the service.
 */
package com.calvirix.account.api

import com.calvirix.account.bean.PreferentialBean
import com.calvirix.account.bean.SmsCodeBean
import com.calvirix.account.bean.VipPageBean
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.EmptyBean
import com.calvirix.common.provider.account.AiUserInfoCount
import com.calvirix.common.provider.account.BannerInfoBean
import com.calvirix.common.provider.account.LoginInfoRESP
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.common.provider.account.VipInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AiLoginApi {
    @GET("user/userInfo")
    suspend fun getUserInfo(): BaseBean<UserInfo>

    @GET("user/countInfo")
    suspend fun getUserCount(): BaseBean<AiUserInfoCount>

    /**
     * This is a POST with no body. Its trailing slash is kept when Retrofit resolves the path
     * against the base URL.
     */
    @POST("user/newVipInfo/")
    suspend fun getVipInfo(): BaseBean<VipInfo>

    /**
     * FormUrlEncoded sends name as a form field in the request body rather than in the query.
     */
    @FormUrlEncoded
    @POST("user/update/")
    suspend fun updateUserInfo(@Field("name") name: String): BaseBean<EmptyBean>

    @GET("user/logoff")
    suspend fun unregister(): BaseBean<EmptyBean>

    @GET("user/logout")
    suspend fun logout(): BaseBean<EmptyBean>

    /**
     * The body-based calls take a prebuilt RequestBody, so the caller chooses the content type and
     * the encoding of the payload.
     */
    @POST("sms/sendcode")
    suspend fun getSmsCode(
        @Body requestBody: RequestBody
    ): BaseBean<SmsCodeBean>

    @POST("user/onekeyLogin")
    suspend fun oneClickLogin(
        @Body requestBody: RequestBody
    ): BaseBean<LoginInfoRESP>

    @POST("user/login")
    suspend fun thirdLogin(
        @Body requestBody: RequestBody
    ): BaseBean<LoginInfoRESP>

    @POST("user/login2")
    suspend fun thirdLogin2(
        @Body requestBody: RequestBody
    ): BaseBean<LoginInfoRESP>


    /**
     * The payload is typed Any, so callers get no typed data back from this call.
     */
    @POST("user/bindPhone")
    suspend fun bindUserPhone(
        @Body requestBody: RequestBody
    ): BaseBean<Any>

    @POST("redemptioncode/redempt")
    suspend fun getCodeStatus(
        @Body requestBody: RequestBody
    ): BaseBean<PreferentialBean>


    /**
     * The wrapped payload is declared nullable, so callers must handle missing banner data.
     */
    @GET("sys/banners")
    suspend fun getBannerInfo(): BaseBean<BannerInfoBean?>

    /**
     * Review config arrives as a nullable map from string keys to string values.
     */
    @GET("sys/appReviewConfig")
    suspend fun getReviewConfig(): BaseBean<MutableMap<String, String>?>

    @GET("vippageinfo")
    suspend fun getVipPageInfo(): BaseBean<VipPageBean>
}
