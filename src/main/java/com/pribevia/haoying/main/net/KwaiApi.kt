/*
 * Declares the Retrofit service for the backend's Kwai endpoints, together with the data classes
 * that its requests and responses map to. Every call is a suspend function whose payload comes
 * wrapped in BaseBean. Two authorization flows exist: one creates a session, fetches its QR code
 * and queries or cancels it by sessionId, and the other fetches a QR URL and a resulting Account
 * by uuid. Accounts can then be listed, added and deleted, and videos published or updated, paged
 * and deleted by id.
 */
package com.pribevia.haoying.main.net

import android.os.Parcelable
import com.pribevia.haoying.main.bean.PublishTask
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import kotlinx.parcelize.Parcelize
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative, so they resolve against whatever base URL the Retrofit instance is built
 * with.
 */
interface KwaiApi {

    @Parcelize
    data class Account(
        val id: Long = 0L,
        val userId: Long = 0L,
        val accessToken: String? = null,
        val nickName: String? = null,
        val fans: Long = 0L,
        val openid: String? = null,
        val avatar: String? = null,
        val appid: String? = null,
        var isCurrent: Boolean = false,
    ) : Parcelable

    /**
     * Request body for creating a session. Because createServerAuthSessionNet uses this as its
     * default argument, a plain call sends client "android" with no deviceId or appVersion.
     */
    data class AuthSessionRequest(
        val client: String = "android",
        val deviceId: String? = null,
        val appVersion: String? = null,
    )

    /**
     * pollIntervalMs falls back to 1500 ms when built with defaults.
     */
    data class AuthSessionCreated(
        val sessionId: String = "",
        val status: String = "",
        val expiresAt: Long = 0L,
        val pollIntervalMs: Long = 1500L,
    )

    /**
     * qrcodeBase64 and failureReason are nullable, so callers must handle a response with neither
     * an image nor a reason.
     */
    data class AuthQrCode(
        val sessionId: String = "",
        val status: String = "",
        val qrcodeBase64: String? = null,
        val expiresAt: Long = 0L,
        val failureReason: String? = null,
    )

    data class AuthAccount(
        val id: Long = 0L,
        val userId: Long = 0L,
        val nickName: String? = null,
        val avatar: String? = null,
        val fans: Long = 0L,
    )

    data class AuthCredential(
        val accessToken: String? = null,
        val apiPh: String? = null,
        val cookie: String? = null,
    )

    /**
     * account and credential are both nullable and status is free text, so callers decide success
     * by inspecting status and these fields.
     */
    data class AuthSessionStatus(
        val status: String = "",
        val account: AuthAccount? = null,
        val credential: AuthCredential? = null,
        val failureReason: String? = null,
        val expiresAt: Long = 0L,
    )

    /**
     * 获取账号列表
     */
    @GET("kwai/account/list")
    suspend fun listAccountsNet(): BaseBean<List<Account>>

    /**
     * 服务端扫码授权：创建授权会话
     */
    @POST("kwai/oauth/session")
    suspend fun createServerAuthSessionNet(@Body request: AuthSessionRequest = AuthSessionRequest()): BaseBean<AuthSessionCreated>

    /**
     * 获取服务端授权二维码
     */
    @GET("kwai/oauth/session/{sessionId}/qrcode")
    suspend fun getServerAuthQrCodeNet(@Path("sessionId") sessionId: String): BaseBean<AuthQrCode>

    /**
     * 查询服务端授权轮询状态
     */
    @GET("kwai/oauth/session/{sessionId}/status")
    suspend fun getServerAuthStatusNet(@Path("sessionId") sessionId: String): BaseBean<AuthSessionStatus>

    /**
     * 取消服务端授权会话
     */
    @POST("kwai/oauth/session/{sessionId}/cancel")
    suspend fun cancelServerAuthSessionNet(@Path("sessionId") sessionId: String): BaseBean<AuthSessionStatus>

    /**
     * 通过 uuid 获取二维码链接
     */
    @GET("kwai/oauth/qrcode_url")
    suspend fun getAuthQrcodeUrlNet(
        @Query("uuid") uuid: String,
    ): BaseBean<String>

    /**
     * 通过 uuid 查询授权结果
     */
    @GET("kwai/oauth/status")
    suspend fun getAuthStatusNet(
        @Query("uuid") uuid: String,
    ): BaseBean<Account>

    /**
     * 新增账号
     */
    @POST("kwai/account/add")
    suspend fun addAccountNet(@Body jsonBody: JsonBody): BaseBean<Any>

    /**
     * 删除账号
     */
    @DELETE("kwai/account/{id}")
    suspend fun deleteAccountNet(@Path("id") id: Long): BaseBean<Any>

    /**
     * 上传或修改视频
     */
    @POST("kwai/publish")
    suspend fun publishOrUpdateVideoNet(@Body jsonBody: JsonBody): BaseBean<Long>

    /**
     * 获取视频列表
     */
    @GET("kwai/publish/list")
    suspend fun getVideoListNet(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseBean<List<PublishTask>>

    /**
     * 删除快手视频
     */
    @DELETE("kwai/publish/{id}")
    suspend fun deleteVideoNet(@Path("id") id: Long): BaseBean<Any>
}
