/*
 * Declares the app's backend endpoints as suspend Retrofit methods, to be called through the
 * instance that MainApi_ApiImpl obtains. Most are form-encoded POSTs that page through a list with
 * page_index and page_size and return a BasePageBean. Content lists also take a tag field, and
 * each pairs with a tag-list endpoint under the same path prefix that takes only the paging
 * fields. The rest return a single BaseBean, and two of them send a caller-built RequestBody
 * instead of form fields.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.BuiltinVideoCourseListBean
import com.pribevia.haoying.main.bean.CaseListBean
import com.pribevia.haoying.main.bean.CodeExchange
import com.pribevia.haoying.main.bean.FuncCourseListBean
import com.pribevia.haoying.main.bean.FuncCourseTagListBean
import com.pribevia.haoying.main.bean.LiveRoomBean
import com.pribevia.haoying.main.bean.MsgBean
import com.pribevia.haoying.main.bean.MsgCount
import com.pribevia.haoying.main.bean.ResponseUploadToken
import com.pribevia.haoying.main.bean.SchoolListBean
import com.pribevia.haoying.main.bean.TagBean
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.BasePageBean
import com.calvirix.common.bean.EmptyBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Callers do not implement this; they reach it through mainApi or suspendMainApi, which run the
 * block with this interface as receiver.
 */
interface MainApi {
    @FormUrlEncoded
    @POST("sestory/xtList/")
    suspend fun getSchoolList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<SchoolListBean>

    /**
     * Tag list for the same sestory prefix as getSchoolList; it sends only the paging fields, no
     * tag.
     */
    @FormUrlEncoded
    @POST("sestory/xtTagList/")
    suspend fun getSchoolTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<TagBean>

    @FormUrlEncoded
    @POST("sestory/jcList/")
    suspend fun getFuncCourseList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<FuncCourseListBean>

    @FormUrlEncoded
    @POST("sestory/jcTagList/")
    suspend fun getFuncCourseTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<FuncCourseTagListBean>

    /**
     * Same tag-plus-paging form shape as the sestory lists, but under the aestore prefix.
     */
    @FormUrlEncoded
    @POST("aestore/aeList/")
    suspend fun getCaseList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<CaseListBean>

    @FormUrlEncoded
    @POST("aestore/aeTagList/")
    suspend fun getCaseTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<TagBean>

    @FormUrlEncoded
    @POST("app/spjcList/")
    suspend fun getBuiltinVideoCourseList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<BuiltinVideoCourseListBean>

    @FormUrlEncoded
    @POST("app/spjcTagList/")
    suspend fun getBuiltinVideoCourseTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<BuiltinVideoCourseListBean>

    /**
     * Paged like the lists above but has no tag field and no paired tag-list endpoint.
     */
    @FormUrlEncoded
    @POST("app/hostList/")
    suspend fun getLiveRoom(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<LiveRoomBean>

    /**
     * Plain GET with no parameters; the result wraps one ResponseUploadToken in BaseBean rather
     * than a page.
     */
    @GET("qiniu/token")
    suspend fun getUpToken(): BaseBean<ResponseUploadToken>

    @POST("user/logcollect/")
    suspend fun logcollect(@Body body: RequestBody): BaseBean<Any>

    @POST("redemptioncode/redempt")
    suspend fun codeExchange(@Body body: RequestBody): BaseBean<CodeExchange>

    /**
     * All three fields are Strings, and the form field name user_message matches the parameter
     * name.
     */
    @FormUrlEncoded
    @POST("user/feedback/")
    suspend fun feedBack(
        @Field("type") type: String,
        @Field("content") content: String,
        @Field("user_message") user_message: String
    ): BaseBean<Any>

    /**
     * Takes type as an Int.
     */
    @FormUrlEncoded
    @POST("feed/msgList/")
    suspend fun getMsgList(
        @Field("type") type: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<MsgBean>

    //获取消息数量
    @POST("feed/msgCount/")
    suspend fun getMsgCount(): BasePageBean<MsgCount>

    //已读消息
    @FormUrlEncoded
    @POST("feed/msgRead/")
    suspend fun setMsgRed(
        @Field("id") id: String,
        @Field("type") type: String
    ): BaseBean<EmptyBean>
}
