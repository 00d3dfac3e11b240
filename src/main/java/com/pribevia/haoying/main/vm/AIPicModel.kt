/*
 * ViewModel behind the AI picture screens. It loads model and style lists for the current scene
 * and fetches prompt text suggestions. It pages through picture templates and submits generation
 * tasks, then queries task detail. Each task goes to either the standard or the Midjourney
 * endpoint, chosen by the isMidjourney flag. Most requests set loadingEvent to true before the
 * call and back to false in onFinally; getTaskDetail leaves it untouched. Picture uploads are
 * cached by local path, so each file is uploaded only once per ViewModel.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.utils.UploadUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.bean.AiStyleDetail
import com.pribevia.haoying.main.bean.AiTag
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.NewAiSubmitTask
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.suspendAIApi
import com.pribevia.haoying.main.net.suspendMainApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.calvirix.architecture.base.event
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.widget.paging.LazyPagerOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.common.bean.HttpException
import com.calvirix.common.ui.BaseViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AIPicModel : BaseViewModel() {

    var tag: Int = 0
    val tabIndex: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Sent as the "scene" parameter by getAllConfig; the template pager always sends scene "1"
     * regardless of this value.
     */
    val curScene: MutableLiveData<Int> = MutableLiveData(3)
    // local picture path -> remote path
    private val uploadCache = hashMapOf<String, String>()
    var curMagicTagList = arrayListOf<AiPicMagicTag>()


    // Returns the cached remote path of a local picture, uploading it when none is cached.
    private suspend fun uploadPic(localPicPath: String?): String? {
        if (localPicPath.isNullOrEmpty()) {
            return null
        }

        var remotePath: String? = uploadCache[localPicPath]
        // A missing or empty cache entry both count as a miss and trigger a fresh token request
        // and upload.
        if (remotePath.isNullOrEmpty()) {
            suspendMainApi {
                val bean = getUpToken()
                // When the token response has no data, no upload happens and remotePath stays
                // null, so the method returns null.
                bean.data?.let { token ->
                    remotePath = suspendCoroutine { c -> UploadUtils.upload(localPicPath, token) { c.resume(it) } }
                }
                // Only a non-null upload result is cached, so a failed upload is tried again on
                // the next call for the same path.
                if (bean.data != null && remotePath != null) {
                    uploadCache[localPicPath] = remotePath!!
                }
            }
        }

        return remotePath
    }

    /**
     * For each page the pager passes a page index and size; the returned list stays empty when the
     * response carries no data.
     */
    private val templateDataOwner: LazyPagerOwner<AiTaskDetail> = pagerDataOwner { index, size ->
        mutableListOf<AiTaskDetail>().also {
            suspendAIApi {
                val map = JsonBody()
                map.putParam("scene", "1")

                map.putParam("pageNum", index)
                map.putParam("pageSize", size)

                val infoList = getAiPicTemplateList(map)
                infoList.data?.let { data ->
                    it.addAll(data)
                }
            }
        }
    }

    fun getTemplateDataOwner(): PagingOwner<AiTaskDetail> {
        return templateDataOwner.value
    }

    /**
     * Must stay declared after templateDataOwner: properties initialise in order, and calling
     * getTemplateDataOwner earlier would read an uninitialised field.
     */
    val templateResultPageData: LiveData<PagingData<AiTaskDetail>> =
        getTemplateDataOwner().liveData
    fun getAIWrite(userTxt: String, success:(String)->Unit) {
        loadingEvent.value = event(true)
        aIApi(
            onFinally = {
                loadingEvent.value = event(false)
            }
        ) {
            val map = JsonBody()
            map.putParam("text",userTxt)
            val bean = getAiPicAiExt(map)
            if (bean.isSucess()){

                bean.data?.let {
                    // The callback gets the inner data field of the payload, and only when the
                    // call succeeds and the payload is non-null.
                    success.invoke(it.data)
                }
            }else{
                ToastUtils.showShort(bean.msg)
            }



        }
    }
    fun getAllConfig(
        model_template: (ArrayList<AiModelDetail>) -> Unit,
        style_template: (ArrayList<AiStyleDetail>) -> Unit
    ) {


        loadingEvent.value = event(true)

        aIApi(
            onFinally = {
                loadingEvent.value = event(false)
            },
        ) {
            val map = JsonBody()
            map.putParam("pageNum", 1)
            // One 200-item page is treated as the whole list; the same map is reused for both
            // requests below.
            map.putParam("pageSize", 200)
            map.putParam("scene", curScene.value)

            // The requests run one after the other, so model_template is invoked before the style
            // list is even requested.
            getModelList(map).apply {
                if (isSucess()) {
                    data?.let(model_template)
                }
            }
            getStyleList(map).apply {
                if (isSucess()) {
                    data?.let(style_template)
                }
            }
        }
    }

    fun getRandom(success: (String) -> Unit) {
        loadingEvent.value = event(true)
        aIApi(
            onFinally = {
                loadingEvent.value = event(false)
            }
        ) {

            val bean = getAiPicRandom()
            if (bean.isSucess()){
                bean.data?.let {
                    success.invoke(it.data)
                }
            }else{
                ToastUtils.showShort(bean.msg)
            }

        }
    }

    /**
     * Builds a fixed one-item list and hands it to the callback synchronously, without any network
     * call.
     */
    fun getTagData(call: (ArrayList<AiTag>) -> Unit = {}) {
        val list: ArrayList<AiTag> = arrayListOf()
        list.add(AiTag(1, "风景1"))
        call(list)
    }

    fun submitTask(
        task: NewAiSubmitTask,
        isMidjourney:Boolean,
        success: (Int) -> Unit,
        fail: (String, String) -> Unit,
    ) {
        loadingEvent.value = event(true)
        aIApi(
            onError = {
                if (this is HttpException) {
                    val msg = this.baseBean.message
                    // Only error codes 10007 and 10009 that carry a non-null message reach fail;
                    // other errors trigger no callback here.
                    if (this.baseBean.code == "10007" || this.baseBean.code == "10009") {
                        if (msg != null) {
                            fail(this.baseBean.code, msg)
                        }
                    }
                }
            },
            onFinally = {
                loadingEvent.value = event(false)
            }
        ) {
            val jsonText = GsonBuilder().create().toJson(task)
            // Either way the body is the Gson JSON of task with the same content type; only the
            // endpoint chosen below depends on isMidjourney.
            val body = if (!isMidjourney){
                jsonText.toRequestBody("application/json;charset=utf-8".toMediaType())
            }else{
                jsonText.toRequestBody("application/json;charset=utf-8".toMediaType())
            }
            val bean=  if (!isMidjourney){aiSubmitTask(body)}else aiMJSubmitTask(body)
            if (bean.isSucess()) {
                bean.data?.let {
                    // The Midjourney response identifies the task by id, the standard one by
                    // taskId; whichever applies is passed to success, for later use with
                    // getTaskDetail.
                    success(it.run { if (isMidjourney) id else  taskId})

                }

            } else {
                ToastUtils.showShort(bean.msg)
            }
        }

    }
    /**
     * Unlike the other requests, this one does not touch loadingEvent, since its onFinally is
     * empty.
     */
    fun getTaskDetail( taskId:Int, isMidjourney:Boolean, sucess: (AiTaskDetail) -> Unit){
        aIApi(
            onFinally = {}
        ) {
            val task = JsonBody().apply {
                putParam("id",taskId)
            }
            // The standard status call takes the JSON body with "id", while the Midjourney call
            // takes the raw taskId, so the body goes unused on that path.
            val bean = if (!isMidjourney) getTaskStatus(task) else getMJTaskStatus(taskId)
            if (bean.isSucess()) {
                bean.data?.let(sucess)

            } else {
                ToastUtils.showShort(bean.msg)
            }
        }


    }

}
