/*
 * Declares Retrofit suspend calls to external open-platform endpoints: Wx user info, QQ user info
 * and the Wx code-for-token exchange. Each uses an absolute URL, which Retrofit uses in place of
 * the configured base URL. All parameters travel as query strings.
 */
package com.calvirix.account.api

import com.calvirix.account.bean.QQUserInfoBean
import com.calvirix.account.bean.WxAcessTokenBean
import com.calvirix.account.bean.WxUserInfoBean

import retrofit2.http.GET
import retrofit2.http.Query

interface AccountApi {
    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWxUserInfo(
        @Query("access_token") accessToken: String?,
        @Query("openid") openId: String?,
    ): WxUserInfoBean

    @GET("https://graph.qq.com/user/get_user_info")
    suspend fun qqLogin(
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String,
        @Query("oauth_consumer_key") appId: String,
    ): QQUserInfoBean

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getWxAccessToken(
        @Query("code") code: String?,
        @Query("secret") secret: String?,
        @Query("appid") appId: String?,
        @Query("grant_type") grantType: String?,
    ): WxAcessTokenBean
}
