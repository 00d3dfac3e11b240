/*
 * Declares the Retrofit endpoints that the app's AI features call on its backend: picture and
 * novel generation tasks, AI writing chats, digital-human works, video de-weighting and commentary
 * history, voice roles, invite codes and commission payouts. Each method is a suspend function, so
 * Retrofit runs it as one HTTP exchange and returns the decoded wrapper bean. POST methods take a
 * caller-built okhttp RequestBody, so serialization and content type are the caller's job. Paths
 * are resolved against the base URL of whichever Retrofit instance creates the proxy, except the
 * absolute URL and the root-relative paths noted below.
 */
package com.pribevia.haoying.main.net

import com.pribevia.haoying.main.bean.AIBaseBean
import com.pribevia.haoying.main.bean.AIConfig
import com.pribevia.haoying.main.bean.AIListBean
import com.pribevia.haoying.main.bean.AIPageListBean
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.bean.AiDigitalHumanFreeSecond
import com.pribevia.haoying.main.bean.AiDigitalHumanResult
import com.pribevia.haoying.main.bean.AiDigitalHumanTemplate
import com.pribevia.haoying.main.bean.AiDigitalHumanTemplateTag
import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.bean.AiNovelSceneItem
import com.pribevia.haoying.main.bean.AiNovelV2PromotListBean
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.bean.AiPicTemplateTag
import com.pribevia.haoying.main.bean.AiSplitNovelTextResponse
import com.pribevia.haoying.main.bean.AiStringData
import com.pribevia.haoying.main.bean.AiStyleDetail
import com.pribevia.haoying.main.bean.AiTag
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.AiTaskResult
import com.pribevia.haoying.main.bean.AiWriteMessageBean
import com.pribevia.haoying.main.bean.AiWriteQuestion
import com.pribevia.haoying.main.bean.AiWriteSendMessageResult
import com.pribevia.haoying.main.bean.AiWriteType
import com.pribevia.haoying.main.bean.CreateNovelTaskResponse
import com.pribevia.haoying.main.bean.DeCompressVideoMaterial
import com.pribevia.haoying.main.bean.DeCompressVideoSubmitResp
import com.pribevia.haoying.main.bean.DistributionIncomeDetailBean
import com.pribevia.haoying.main.bean.DistributionIncomeInfoBean
import com.pribevia.haoying.main.bean.DownloadVideoLinkInfo
import com.pribevia.haoying.main.bean.GenerateNovelV2Response
import com.pribevia.haoying.main.bean.MyMediaAccountBean
import com.pribevia.haoying.main.bean.NovelVoiceRoleBean
import com.pribevia.haoying.main.bean.PageListBean
import com.pribevia.haoying.main.bean.QQGroup
import com.pribevia.haoying.main.bean.ResponseBackendTaskSubmit
import com.pribevia.haoying.main.bean.ResponseDurationConfig
import com.pribevia.haoying.main.bean.ResponseSubmitConfig
import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.bean.RoleRiskCheckResponse
import com.pribevia.haoying.main.bean.SubmitResponse
import com.pribevia.haoying.main.bean.TaskCount
import com.pribevia.haoying.main.bean.UpdateNovelRolesResponse
import com.pribevia.haoying.main.bean.UpdateSegmentRoleBean
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.EmptyBean
import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.common.provider.pay.ProductListBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, so the annotations are the whole contract. Any
 * change to a path, query key or return type changes the request sent or how the response is
 * parsed. A suspend method throws on a non-2xx HTTP status or on a decoding failure, so callers
 * must catch around each call.
 */
interface AIApi {

    //AI配置
    @GET("app/all")
    suspend fun aiGetAllConfig(): AIListBean<AIConfig>

    //获取用户的邀请码
    @GET("invitecodelist/generateInviteCode")
    suspend fun getUserInviteCode(@Query("userId") userId: Int): AIBaseBean<String>

    /**
     * Sends the same userId query as getUserInviteCode and returns the same String wrapper, but
     * hits a different path. Callers choose between the two by endpoint, not by signature.
     */
    @GET("invitecodelist/getMyInviteCode")
    suspend fun getUserInviteCode2(@Query("userId") userId: Int): AIBaseBean<String>

    //获取用户的媒体号
    @GET("mediaaccount/getUserAccounts")
    suspend fun getUserMediaAccount(@Query("id") id: Int): AIBaseBean<MyMediaAccountBean>

    //更新用户的媒体号
    @POST("mediaaccount/updateUserAccount")
    suspend fun updateUserMediaAccount(@Body body: RequestBody): AIBaseBean<MyMediaAccountBean>

    /**
     * Submits a caller-built body to this task group and returns AiTaskResult. The paged list and
     * the detail call that follow both return AiTaskDetail.
     */
    @POST("midjourney/submitTask")
    suspend fun aiMJSubmitTask(@Body body: RequestBody): AIBaseBean<AiTaskResult>

    @GET("midjourney/list")
    suspend fun getMJTaskList(
        @Query("userId") userId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): AIPageListBean<AiTaskDetail>

    /**
     * Looks up one task by its Int id, passed as the id query key.
     */
    @GET("midjourney/getTaskDetail")
    suspend fun getMJTaskStatus(@Query("id") id: Int): AIBaseBean<AiTaskDetail>

    //获取我的声音列表
    @GET("tts/voicelist")
    suspend fun getVoiceRoleList(
        @Query("source") source: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIPageListBean<NovelVoiceRoleBean>

    //作品模板列表
    @GET("workTemplate/templateList")
    suspend fun getAiNovelHomeWorkList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): AIPageListBean<AiTaskDetail>

    //获取任务
    @GET("work/get")
    suspend fun getAiNovelDetail(@Query("id") id: Int): AIBaseBean<AiTaskDetail>

    //获取任务列表
    @GET("work/getList")
    suspend fun getAiNovelTaskList(
        @Query("userId") userId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): AIPageListBean<AiTaskDetail>

    /**
     * Has the same parameters and return type as getAiNovelTaskList but uses the work/list path.
     * Switching between the two needs no change to parsing code.
     */
    @GET("work/list")
    suspend fun getAiNovelTaskList2(
        @Query("userId") userId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): AIPageListBean<AiTaskDetail>

    /**
     * A third variant on work/listV2 with the same signature. All three novel task lists decode
     * into AIPageListBean of AiTaskDetail.
     */
    @GET("work/listV2")
    suspend fun getAiNovelTaskListV2(
        @Query("userId") userId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): AIPageListBean<AiTaskDetail>

    //创建任务
    @POST("work/create")
    suspend fun aiNovelCreate(@Body body: RequestBody): AIBaseBean<AiTaskDetail>

    //AI写作
    //获取模版类型列表
    @GET("aidialog/getDialogTypeList")
    suspend fun aiWriteType(): AIBaseBean<AiWriteType>

    //获取问题类型列表
    @GET("aidialog/getDialogTemplate")
    suspend fun aiWriteQuestionList(@Query("type") type: Int): AIBaseBean<AiWriteQuestion>

    //发送聊天信息
    @POST("aidialog/sendMessage")
    suspend fun aiWriteSendMessage(@Body body: RequestBody): AIBaseBean<AiWriteSendMessageResult>

    //重置聊天信息
    @POST("aidialog/resetMessage")
    suspend fun aiWriteResetMessage(@Body body: RequestBody): AIBaseBean<AiWriteMessageBean>

    //获取聊天信息
    @GET("aidialog/getMessage")
    suspend fun aiWriteMessageDetail(@Query("id") id: Int): AIBaseBean<AiWriteMessageBean>

    //查询问答对话列表
    @GET("aidialog/getConversionDetailList")
    suspend fun aiWriteChatList(
        @Query("userId") userId: Int,
        @Query("type2") type2: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIListBean<AiWriteMessageBean>

    //获取所有模型
    @POST("task/selectModelList")
    suspend fun getModelList(@Body body: RequestBody): AIListBean<AiModelDetail>

    //获取所有风格
    @POST("task/selectStyleList")
    suspend fun getStyleList(@Body body: RequestBody): AIListBean<AiStyleDetail>

    //获取所有标签
    @POST("task/selectLabelList")
    suspend fun getLabList(@Body body: RequestBody): AIListBean<AiTag>

    /**
     * Tag list for the picture templates, posted as a raw body and returned as a list wrapper.
     */
    @POST("sdprompttype/queryPromptLabel")
    suspend fun getAiPicTag(@Body body: RequestBody): AIListBean<AiPicTemplateTag>

    /**
     * Fetches prompt entries for the picture feature and decodes them into AiPicMagicTag items.
     */
    @POST("sdprompt/selectPromptList")
    suspend fun getAiPicTagList(@Body body: RequestBody): AIListBean<AiPicMagicTag>

    /**
     * The Kotlin parameter id is sent under the query key prompt_type_id. Only the annotation
     * string decides the wire name.
     */
    @GET("tasktemplate/queryTaskTemplateDetail")
    suspend fun getAiPicTemplateListByTag(@Query("prompt_type_id") id: Int): AIListBean<AiTaskDetail>

    //查询任务状态
    @POST("task/selectTaskStatus")
    suspend fun getTaskStatus(@Body body: RequestBody): AIBaseBean<AiTaskDetail>

    //获取所有的任务列表
    @POST("task/selectTaskList")
    suspend fun getTaskList(@Body body: RequestBody): AIListBean<AiTaskDetail>

    //获取模板列表
    @POST("task/selectTemplateList")
    suspend fun getAiPicHomeWorkList(@Body body: RequestBody): AIListBean<AiTaskDetail>

    //获取模板列表
    @POST("task/selectTemplateList")
    suspend fun getAiPicTemplateList(@Body body: RequestBody): AIListBean<AiTaskDetail>

    //提交任务
    @POST("task/submitTask")
    suspend fun aiSubmitTask(@Body body: RequestBody): AIBaseBean<AiTaskResult>

    //提交任务
    @POST("task/submit")
    suspend fun submitTask(@Body body: RequestBody): AIBaseBean<SubmitResponse>

    //删除任务
    @FormUrlEncoded
    @POST("task/remove")
    suspend fun removeTask(@Field("taskId") taskId: String): AIBaseBean<EmptyBean>

    //获取激发灵感文本
    @POST("sddescriptiontemplate/randomDescription")
    suspend fun getAiPicRandom(): AIBaseBean<AiStringData>

    //扩写
    @POST("text/expandToSDPrompt")
    suspend fun getAiPicAiExt(@Body body: RequestBody): AIBaseBean<AiStringData>

    //获取分销明细
    @GET("invitecodedetail/queryCommissionDetal")
    suspend fun getUserIncomeList(
        @Query("userId") userId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIListBean<DistributionIncomeDetailBean>

    //获取分销收益汇总
    @GET("invitecodelist/queryCommissionSum")
    suspend fun getUserIncomeInfo(@Query("userId") userId: Int): AIBaseBean<DistributionIncomeInfoBean>

    //获取微信绑定状态
    @GET("invitecodelist/queryWeChat")
    suspend fun getUserDistributionAccount(@Query("userId") userId: Int): AIBaseBean<String>

    //更新微信绑定状态
    @GET("invitecodelist/upWeChat")
    suspend fun updateUserDistributionAccount(
        @Query("userId") userId: Int,
        @Query("weChat") weChat: String
    ): AIBaseBean<String>

    //提现
    @GET("invitecodedetail/payCommission")
    suspend fun getUserIncomePayouts(
        @Query("userId") userId: Int,
        @Query("weChat") weChat: String
    ): AIBaseBean<String>

    /**
     * The id query value is fixed inside the path string, so the call takes no arguments. It
     * decodes with the common BaseBean rather than AIBaseBean, so its response envelope is parsed
     * by a different class.
     */
    @GET("goods/model?id=37")
    suspend fun getVipUpgradeCombo(): BaseBean<ProductListBean>


    //数字人的相关API
    //模板列表
    @GET("digitalhumantemplate/list")
    suspend fun aiDigitalHumanTemplateList(
        @Query("typeId") typeId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIPageListBean<AiDigitalHumanTemplate>

    //模板类型
    @GET("digitalhumantemplate/typelist")
    suspend fun aiDigitalHumanTemplateTag(): AIListBean<AiDigitalHumanTemplateTag>

    /**
     * Takes no parameters and returns the free-seconds balance bean for the digital-human feature.
     */
    @GET("digitalhuman/getFreeSecondBlance")
    suspend fun aiDigitalHumanFreeSecond(): AIBaseBean<AiDigitalHumanFreeSecond>

    //获取作品列表
    @GET("digitalhuman/list")
    suspend fun aiDigitalHumanWorkList(
        @Query("userId") userId: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIPageListBean<AiDigitalHumanDetail>

    /**
     * The v2 path takes the same arguments as aiDigitalHumanWorkList. Here pageSize comes before
     * pageNum, the reverse of the novel task lists, so positional callers must keep this order.
     */
    @GET("digitalhuman/v2/list")
    suspend fun aiDigitalHumanWorkList2(
        @Query("userId") userId: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIPageListBean<AiDigitalHumanDetail>

    //获取作品详情
    @GET("digitalhuman/model")
    suspend fun aiDigitalHumanDetail(@Query("id") id: Long): AIBaseBean<AiDigitalHumanDetail>

    //创建作品任务
    @POST("digitalhuman/createTask")
    suspend fun aiDigitalHumanSubmitTask(@Body body: RequestBody): AIBaseBean<AiDigitalHumanResult>

    //更新作品音频
    @POST("digitalhuman/updateAudio")
    suspend fun aiDigitalHumanUpdateAudio(@Body body: RequestBody): AIBaseBean<*>

    //完成作品
    @POST("digitalhuman/finish")
    suspend fun aiDigitalHumanFinish(@Body body: RequestBody): AIBaseBean<*>


    /**
     * Posts novel text and decodes the split result into AiSplitNovelTextResponse.
     */
    @POST("work/splitNovelText")
    suspend fun splitNovelText(@Body body: RequestBody): AIBaseBean<AiSplitNovelTextResponse>


    /**
     * Creates a novel task from the posted body and returns CreateNovelTaskResponse.
     */
    @POST("work/createNovelTask")
    suspend fun createNovelTask(@Body body: RequestBody): AIBaseBean<CreateNovelTaskResponse>

    /**
     * Reads the prompt list for one work, identified by the workId query key.
     */
    @GET("work/getNovelPromptList")
    suspend fun getNovelPromptList(@Query("workId") workId: Int): AIBaseBean<AiNovelV2PromotListBean>

    /**
     * Takes no arguments and returns the QQGroup bean.
     */
    @GET("sys/getQQInfo")
    suspend fun getQQGroup(): AIBaseBean<QQGroup>

    /**
     * Returns a list wrapper of scene items, unlike the single-item AIBaseBean used by most work
     * calls.
     */
    @POST("text/getTextSectionWithRole")
    suspend fun aiNovelCreateScene(@Body body: RequestBody): AIListBean<AiNovelSceneItem>

    /**
     * Takes no arguments and returns task counts.
     */
    @GET("task/count")
    suspend fun getTaskCount(): AIBaseBean<TaskCount>


    /**
     * Role updates come back as a list of UpdateNovelRolesResponse entries.
     */
    @POST("work/updateNovelRoles")
    suspend fun updateNovelRoles(@Body body: RequestBody): AIListBean<UpdateNovelRolesResponse>

    /**
     * Updates the role for a segment from the posted body and returns UpdateSegmentRoleBean.
     */
    @POST("work/updateSegmentRole")
    suspend fun updateSegmentRole(@Body body: RequestBody): AIBaseBean<UpdateSegmentRoleBean>

    /**
     * Removes a segment role and returns only a String payload.
     */
    @POST("work/removeSegmentRole")
    suspend fun removeSegmentRole(@Body body: RequestBody): AIBaseBean<String>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @POST("/work/startGenerate")
    suspend fun startGenerate(@Body body: RequestBody): AIBaseBean<GenerateNovelV2Response>

    /**
     * Regenerate calls work/regenerateTask and returns the same AiTaskResult type as aiSubmitTask.
     */
    @POST("work/regenerateTask")
    suspend fun resetAiNovelScenePic(@Body body: RequestBody): AIBaseBean<AiTaskResult>

    /**
     * Reports video compose status for novel works. The same final path segment also exists under
     * decompressvideo.
     */
    @POST("work/videoComposeStatus")
    suspend fun reportAiNovelCreateStatus(@Body body: RequestBody): AIBaseBean<String>

    /**
     * The de-compress video counterpart of the status report above. Both calls return a String
     * payload.
     */
    @POST("decompressvideo/videoComposeStatus")
    suspend fun reportAiDeCompressVideoState(@Body body: RequestBody): AIBaseBean<String>

    /**
     * Posts role data for a risk check and returns RoleRiskCheckResponse.
     */
    @POST("work/roleRiskCheck")
    suspend fun roleRiskCheck(@Body body: RequestBody): AIBaseBean<RoleRiskCheckResponse>

    /**
     * The star-projected data type means callers cannot read a typed payload and can only inspect
     * the wrapper itself.
     */
    @GET("shortplaytask/finished")
    suspend fun shortPlayTaskFinish(@Query("id") id: Int): AIBaseBean<*>

    /**
     * Submits a de-compress video job and returns DeCompressVideoSubmitResp.
     */
    @POST("decompressvideo/submit")
    suspend fun submitDeCompressVideo(@Body body: RequestBody): AIBaseBean<DeCompressVideoSubmitResp>

    /**
     * pageSize is the first parameter here as well.
     */
    @GET("decompressvideomaterial/list")
    suspend fun getDeCompressVideoMaterial(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): AIPageListBean<DeCompressVideoMaterial>

    /**
     * Fetches task prices into AITaskPrice from the common provider package.
     */
    @GET("task/taskprice")
    suspend fun getAiTaskPrice(): AIBaseBean<AITaskPrice>

    /**
     * An absolute URL in the annotation makes Retrofit ignore the base URL and send this request
     * to another host. The caller supplies key and url as query values, and the payload may be
     * null.
     */
    @GET("https://api.wxshares.com/api/qsy/as")
    suspend fun getVideoDownloadLink(
        @Query("key") key: String,
        @Query("url") url: String,
    ): AIBaseBean<DownloadVideoLinkInfo?>

    /**
     * A POST with no body. It uses the common BaseBean with nullable data, so callers must handle
     * a missing config.
     */
    @POST("secondworkapi/submitConfig/get")
    suspend fun getSubmitConfig(): BaseBean<ResponseSubmitConfig?>

    /**
     * Submits a backend de-weight job and returns ResponseBackendTaskSubmit.
     */
    @POST("secondworkapi/submit")
    suspend fun submitBackendDeWeight(@Body body: RequestBody): AIBaseBean<ResponseBackendTaskSubmit>

    /**
     * Takes a String id, unlike most detail calls, and may return null data.
     */
    @GET("secondworkapi/model")
    suspend fun getBackendDeWeightDetail(@Query("id") id: String): AIBaseBean<ResponseTaskHistory?>

    /**
     * Root-relative path. The page comes as a PageListBean nested inside AIBaseBean rather than as
     * AIPageListBean.
     */
    @GET("/shortplaytask/list")
    suspend fun getVideoCommentaryHistoryList(
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): AIBaseBean<PageListBean<ResponseTaskHistory>>

    /**
     * The query key is pageNum even though the Kotlin parameter is named pgeNum, because Retrofit
     * uses the annotation value.
     */
    @GET("secondworkapi/list")
    suspend fun getBackendDeWeightHistory(
        @Query("userId") userId: String,
        @Query("pageNum") pgeNum: Int,
        @Query("pageSize") pageSize: Int,
    ): AIBaseBean<PageListBean<ResponseTaskHistory>>

    /**
     * Root-relative path with the same nested page envelope as the other history lists.
     */
    @GET("/burncutvideo/list")
    suspend fun getHighBurningHistoryList(
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): AIBaseBean<PageListBean<ResponseTaskHistory>>

    /**
     * Reads the duration config through the common BaseBean envelope.
     */
    @GET("sys/shortPlayTaskMaxDuration")
    suspend fun getDurationConfig(): BaseBean<ResponseDurationConfig>


}
