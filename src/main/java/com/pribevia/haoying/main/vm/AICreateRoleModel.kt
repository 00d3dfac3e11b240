/*
 * ViewModel for the AI role-creation screen: it loads named config entries, uploads local
 * pictures, submits AI tasks as JSON and polls image-to-text tasks until they end. Public requests
 * other than getTaskCount set loadingEvent to true first and back to false in onFinally, and they
 * report results through the caller's callbacks. Both submit paths go through uploadPic, which
 * shares a path cache so that each picture is uploaded once per ViewModel.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.utils.UploadUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.bean.AIConfig
import com.pribevia.haoying.main.bean.AiSubmitTask
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.suspendAIApi
import com.pribevia.haoying.main.net.suspendMainApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.calvirix.architecture.base.event
import com.calvirix.common.bean.HttpException
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.architecture.network.JsonBody
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AICreateRoleModel : BaseViewModel() {
    val tabIndex = MutableLiveData<Int>(0)
    /**
     * Maps a local path to its remote path; only non-null upload results are stored, so a failed
     * upload is tried again on the next call.
     */
    private val uploadedPics = HashMap<String, String>()

    // Returns the remote path of the local picture, uploading it once and caching the result
    suspend fun uploadPic(localPicPath: String?): String? {
        var remotePath: String? = null
        if (!localPicPath.isNullOrEmpty()) {
            remotePath = uploadedPics[localPicPath]
            // An empty cached value counts as missing and triggers a fresh upload.
            if (remotePath.isNullOrEmpty()) {
                suspendMainApi {
                    // With no token data nothing is uploaded and null is returned.
                    getUpToken().data?.let { token ->
                        remotePath = suspendCoroutine { c -> UploadUtils.upload(localPicPath, token) { c.resume(it) } }
                        remotePath?.let {
                            uploadedPics[localPicPath] = it
                        }
                    }
                }
            }
        }
        return remotePath
    }

    fun getAllConfig(
        role_template: (AIConfig) -> Unit,
        post_template: (AIConfig) -> Unit,
        style_template: (AIConfig) -> Unit,
        task_limit: (AIConfig) -> Unit
    ) {
        loadingEvent.value = event(true)
        aIApi(onFinally = {
            loadingEvent.value = event(false)
        }) {
            val bean = aiGetAllConfig()
            if (bean.isSucess()) {
                // Entries with other names are ignored, and a name that appears twice calls its
                // callback twice.
                bean.data?.forEach {
                    when (it.name) {
                        "role_template" -> role_template(it)
                        "post_template" -> post_template(it)
                        "style_template" -> style_template(it)
                        "task_limit" -> task_limit(it)
                        else -> {}
                    }
                }
            }
        }
    }

    fun submitImgToTex(
        localPicPath: String,
        fail: (String) -> Unit,
        sucess: (String) -> Unit
    ) {
        loadingEvent.value = event(true)
        // fail runs only for an HttpException with code 10007 or 10009 and a non-null message;
        // other errors don't call fail here.
        aIApi(onError = {
            if (this is HttpException) {
                val message = baseBean.message
                if ((baseBean.code == "10007" || baseBean.code == "10009") && message != null)
                    fail(message)
            }
        }, onFinally = {
            loadingEvent.value = event(false)
        }) {
            val originUrl = uploadPic(localPicPath)
            // The default Gson instance leaves out null fields, so originUrl is missing from the
            // JSON when the upload returned null.
            val jsonTxt = GsonBuilder().create().toJson(AiSubmitTask(modelType = "AI_IMG_TXT").apply {
                this.originUrl = originUrl
            })
            val bean = submitTask(jsonTxt.toRequestBody("application/json;charset=utf-8".toMediaType()))
            if (bean.isSucess()) {
                // Polling suspends inside this block, so the block ends only after getTaskResult
                // returns.
                bean.data?.taskId?.apply { getTaskResult(this, fail, sucess) }
            }
        }
    }

    fun submitTask(
        task: AiSubmitTask,
        picPath: String?,
        sucess: () -> Unit,
        fail: (String) -> Unit
    ) {
        loadingEvent.value = event(true)
        aIApi(onError = {
            if (this is HttpException) {
                val message = baseBean.message
                if ((baseBean.code == "10007" || baseBean.code == "10009") && message != null)
                    fail(message)
            }
        }, onFinally = {
            loadingEvent.value = event(false)
        }) {
            // Null when picPath is null or empty or the upload failed.
            task.referUrl = uploadPic(picPath)
            val jsonTxt = GsonBuilder().create().toJson(task)
            val bean = submitTask(jsonTxt.toRequestBody("application/json;charset=utf-8".toMediaType()))
            if (bean.isSucess()) {
                sucess()
            } else {
                // A rejected submit shows the server message instead of calling fail.
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    // polls the image-to-text task every 3 s until it is done (status 2: its description) or failed (3)
    private suspend fun getTaskResult(
        taskId: String,
        fail: (String) -> Unit,
        sucess: (String) -> Unit
    ) {
        // There is no attempt limit; the loop ends only on null data, status 2 or status 3. Status
        // 3 shows a toast and does not call fail.
        while (true) {
            // The delay comes before each check, so the first query happens after 3 s, the next
            // after 6 s, and so on.
            delay(3000)
            val detail = suspendAIApi { getTaskStatus(JsonBody().apply { putParam("id", taskId) }) }.data ?: return
            if (detail.status == 2) return sucess(detail.description)
            if (detail.status == 3) return ToastUtils.showShort("任务处理失败，请重试")
        }
    }

    fun getTaskCount(sucess: (Int) -> Unit) {
        aIApi {
            val bean = getTaskCount()
            if (bean.isSucess()) {
                bean.data?.apply {
                    // Only a successful response with data reaches sucess; otherwise the caller is
                    // not notified.
                    sucess(total)
                }
            }
        }
    }
}
