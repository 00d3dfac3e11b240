/*
 * Declares the Retrofit endpoints for works, keywords, promotion grants, income, withdrawals, bank
 * cards, media accounts and platform config. Every method suspends and returns a BaseBean whose
 * type parameter is the payload, and several leave it as Any. The GET methods send their arguments
 * as query parameters, so bindInviteCodeNet(userId, code) requests
 * invitecodelist/bindStoryCode?userId=…&code=…. The POST methods serialize one request object as
 * the body. Paths that begin with "/" resolve from the host root, and the others resolve relative
 * to the base URL.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.AddKeywordRequest
import com.pribevia.haoying.main.bean.AllIncomeBean
import com.pribevia.haoying.main.bean.BankCardBean
import com.pribevia.haoying.main.bean.BindBankCardRequest
import com.pribevia.haoying.main.bean.CreateNovelRequest
import com.pribevia.haoying.main.bean.GrantBackFillRequest
import com.pribevia.haoying.main.bean.GrantInfo
import com.pribevia.haoying.main.bean.IncomeByPlatformRequest
import com.pribevia.haoying.main.bean.IncomeListRequest
import com.pribevia.haoying.main.bean.KeywordIncomRequest
import com.pribevia.haoying.main.bean.KeywordIncomeDetail
import com.pribevia.haoying.main.bean.KeywordInfo
import com.pribevia.haoying.main.bean.KeywordListRequest
import com.pribevia.haoying.main.bean.MediaAccountInfo
import com.pribevia.haoying.main.bean.MediaAccountTypes
import com.pribevia.haoying.main.bean.NovelCreateRequest
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.bean.NovelInfoRequest
import com.pribevia.haoying.main.bean.NovelListRequest
import com.pribevia.haoying.main.bean.NovelPlatformListBean
import com.pribevia.haoying.main.bean.PageListBean
import com.pribevia.haoying.main.bean.PlatformIncomeBean
import com.pribevia.haoying.main.bean.PromoteInfoRequest
import com.pribevia.haoying.main.bean.PromoteListRequest
import com.pribevia.haoying.main.bean.UpdateAccountRequest
import com.pribevia.haoying.main.bean.WithdrawRecordBean
import com.pribevia.haoying.main.bean.WithdrawRecordRequest
import com.pribevia.haoying.main.bean.WithdrawRequest
import com.calvirix.common.bean.BaseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Callers obtain an implementation through spreadApi or suspendSpreadApi and call these methods as
 * receivers inside the lambda. Both createNovelNet overloads post to grant/createNovel, and the
 * Kotlin compiler picks one by the body's type, NovelCreateRequest or CreateNovelRequest.
 * getIncomeNet, getKeywordIncomeDetailNet and getWithdrawRecordNet default to a freshly built
 * request, so they can be called with no arguments. getPlatformListNet defaults configType to
 * "novel".
 */
interface SpreadApi {

    /**
     * 绑定邀请码
     */
    @GET("invitecodelist/bindStoryCode")
    suspend fun bindInviteCodeNet(@Query("userId") userId: String, @Query("code") code: String): BaseBean<String>

    /**
     * 是否绑定了小官号
     */
    @GET("invitecodelist/checkStoryCode")
    suspend fun checkInviteCodeNet(@Query("userId") userId: String): BaseBean<Boolean>

    /**
     * 获取作品列表
     */
    @POST("/novel/list")
    suspend fun getNovelListNet(@Body request: NovelListRequest): BaseBean<PageListBean<NovelDetailBean>>

    /**
     * 创建作品
     */
    @POST("/grant/createNovel")
    suspend fun createNovelNet(@Body request: NovelCreateRequest): BaseBean<Any>
    /**
     * 获取作品详情
     */
    @POST("/novel/detail")
    suspend fun getNovelInfoNet(@Body request: NovelInfoRequest): BaseBean<NovelDetailBean>
    /**
     * 创建作品
     */
    @POST("/grant/createNovel")
    suspend fun createNovelNet(@Body request: CreateNovelRequest): BaseBean<Any>
    /**
     * 获取关键词列表
     */
    @POST("/grant/listKeyword")
    suspend fun getKeywordListNet(@Body request: KeywordListRequest): BaseBean<List<KeywordInfo>>
    /**
     * 添加关键词
     */
    @POST("/grant/addKeyword")
    suspend fun addKeywordNet(@Body request: AddKeywordRequest): BaseBean<String>
    /**
     * 获取投放列表
     */
    @POST("/grant/list")
    suspend fun getGrantListNet(@Body request: PromoteListRequest): BaseBean<PageListBean<GrantInfo>>
    /**
     * 获取投放收益列表
     */
    @POST("/grant/listIncome")
    suspend fun getIncomeListNet(@Body request: IncomeListRequest): BaseBean<Any>
    /**
     * 获取投放详情
     */
    @POST("/grant/detail")
    suspend fun getPromoteInfoNet(@Body request: PromoteInfoRequest): BaseBean<Any>

    /**
     * 全部收益数据
     */
    @GET("/wallet/queryAllIncome")
    suspend fun getAllIncomeNet(): BaseBean<AllIncomeBean>

    /**
     * 每日收益数据
     */
    @GET("/wallet/queryDailyIncome")
    suspend fun getDailyIncomeNet(): BaseBean<PlatformIncomeBean>
    /**
     * 收益数据
     */
    @POST("wallet/queryIncomeByNovelPlatform")
    suspend fun getIncomeNet(
        @Body request: IncomeByPlatformRequest = IncomeByPlatformRequest()
    ): BaseBean<PlatformIncomeBean>

    /**
     * 关键词收益明细
     */
    @POST("wallet/queryKeywordIncomeDetail")
    suspend fun getKeywordIncomeDetailNet(
        @Body request: KeywordIncomRequest = KeywordIncomRequest()
    ): BaseBean<List<KeywordIncomeDetail>>

    /**
     * 提现申请
     */
    @POST("wallet/withdraw")
    suspend fun withdrawNet(@Body request: WithdrawRequest): BaseBean<Any>

    /**
     * 提现记录
     */
    @POST("wallet/listWithdraw")
    suspend fun getWithdrawRecordNet(
        @Body request: WithdrawRecordRequest = WithdrawRecordRequest()
    ): BaseBean<PageListBean<WithdrawRecordBean>>
    /**
     * 绑定银行卡
     */
    @POST("/wallet/bindBankCard")
    suspend fun bindBankCardNet(@Body request: BindBankCardRequest): BaseBean<Any>
    /**
     * 查询绑定银行卡
     */
    @GET("/wallet/listBankCard")
    suspend fun getBankCardNet(): BaseBean<BankCardBean>

    /**
     * 补交投稿信息
     */
    @POST("/grant/backFill")
    suspend fun backFillNet(@Body request: GrantBackFillRequest): BaseBean<Any>

    /**
     * 媒体账号平台列表
     */
    @GET("/mediaaccount/config")
    suspend fun getAccountTypesNet(): BaseBean<MediaAccountTypes>

    /**
     * 媒体账号列表
     */
    @GET("/mediaaccount/getUserAccounts")
    suspend fun getAccountsNet(): BaseBean<List<MediaAccountInfo>>

    /**
     * 更新媒体账号
     */
    @POST("/mediaaccount/updateUserAccount")
    suspend fun updateAccountNet(@Body request: UpdateAccountRequest): BaseBean<Any>
    /**
     * 删除媒体账号
     */
    @GET("/mediaaccount/delete")
    suspend fun deleteAccountNet(@Query("id") id: Long): BaseBean<Any>

    /**
     * 小说三方平台列表
     */
    @GET("/novel/config")
    suspend fun getPlatformListNet(@Query("configType") configType: String = "novel"): BaseBean<NovelPlatformListBean>
}
