/*
 * Declares the Retrofit endpoints for orders, the coin balance account and product listings, all
 * as suspend functions to be called from coroutines. Single results come wrapped in BaseBean and
 * lists in BasePageBean, except the distribution list, which is a BaseBean holding an ArrayList.
 * Form-encoded POSTs send their arguments as named fields, and the GETs send theirs as query
 * parameters.
 */
package com.calvirix.pay.api

import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import com.calvirix.common.bean.EmptyBean
import com.calvirix.common.provider.pay.CoinProductListBean
import com.calvirix.common.provider.pay.ProductListBean
import com.calvirix.common.provider.pay.ProductTagListBean
import com.calvirix.pay.bean.AccountCoinInfoBean
import com.calvirix.pay.bean.BillItem
import com.calvirix.pay.bean.OrderBeanRESP

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The bill history and coin product calls default type to "3" when the caller omits it. Retrofit
 * leaves out a form field whose value is null, so coinCharge sends only the optional fields that
 * were given.
 */
interface PayApi {

    /**
     * Posts a caller-built RequestBody as is; the OrderBeanRESP it returns carries the fields that
     * WeChatPayTool copies into its PayReq.
     */
    @POST("order/create")
    suspend fun createOrder(@Body body: RequestBody): BaseBean<OrderBeanRESP>

    /**
     * 获取余额账户信息
     * "pay/accountInfo/"
     */
    @POST("pay/accountInfo/")
    suspend fun getAccountCoinInfo(): BaseBean<AccountCoinInfoBean>

    /**
     * 创建余额账单
     * "pay/rechargeOrder/"
     * @param itemId 商品id
     * @param payType 支付方式
     */
    @FormUrlEncoded
    @POST("pay/rechargeOrder/")
    suspend fun createCoinOrder(
        @Field("item_id") itemId: String,
        @Field("pay_type") payType: Int
    ): BaseBean<OrderBeanRESP>

    /**
     * 余额账户充值
     * "pay/charge/"
     * @param amount 充值的钱数
     */
    @FormUrlEncoded
    @POST("pay/charge/")
    suspend fun coinCharge(
        @Field("type") type: String, @Field("item_id") itemId: String? = null,
        @Field("account_type") account_type: String? = null, @Field("amount") amount: String? = null
    ): BaseBean<EmptyBean>

    /**
     * 获取余额充值账单
     * "pay/chargeHistory/"
     * @param pageIndex 页码
     * @param pageSize 每页数量
     */
    @FormUrlEncoded
    @POST("pay/chargeHistory/")
    suspend fun getBillHistory(
        @Field("type") type: String = "3", @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<BillItem>

    /**
     * 获取余额充值账户商品列表
     * "pay/coinItems/"
     */
    @FormUrlEncoded
    @POST("pay/coinItems/")
    suspend fun getCoinProductList(@Field("type") type: String = "3"): BasePageBean<CoinProductListBean>

    /**
     * 商品列表
     * "/goods/list"
     */
    @GET("/goods/list")
    suspend fun getProductList(
        @Query("tagId") tagId: Int,
        @Query("goodsType") goodsType: Int,
        @Query("searchType") searchType: Int
    ): BasePageBean<ProductListBean>

    /**
     * Paths that begin with a slash, as here and in the other goods calls, resolve from the host
     * root and drop any path in the base URL, unlike the relative order and pay paths.
     */
    @GET("/goodstag/list")
    suspend fun getProductTagList(): BasePageBean<ProductTagListBean>

    /**
     * 分销商品列表
     * "/goods/queryAppletGoods"
     */
    @GET("/goods/queryAppletGoods")
    suspend fun getDistributionProductList(
        @Query("userId") userId: Int,
        @Query("inviteCode") inviteCode: String
    ): BaseBean<ArrayList<ProductListBean>>
}
